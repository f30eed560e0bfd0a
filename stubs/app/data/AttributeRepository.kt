// Stand-in for the purchases SDK's device-identifier source: the device's Android id (the ad services behind the
// other identifiers are not rebuilt).
package app.data

import android.content.Context
import android.provider.Settings

class AttributeRepository(private val context: Context) {
    suspend fun getDeviceIdentifiers(): Map<String, String> {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId == null) emptyMap() else mapOf("\$androidId" to androidId)
    }
}
