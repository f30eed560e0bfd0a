// Stand-in for the purchases SDK's subscriber-attribute helpers: a key from its name, a JSON string that may be null.
package app.support

import app.attributes.AttributeKey
import org.json.JSONObject

fun String.toAttributeKey(): AttributeKey = AttributeKey(this)

fun JSONObject.getNullableString(name: String): String? = if (isNull(name)) null else getString(name)
