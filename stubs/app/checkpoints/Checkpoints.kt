// Stand-ins for the purchases SDK's checkpoint enums; their serializers are built lazily by CheckpointSerializerProvider
// (kinds 2 and 3), as the SDK's companions build them.
package app.checkpoints

import app.sync.CheckpointSerializerProvider
import kotlinx.serialization.KSerializer

enum class CheckpointHitResult {
    PRESENT_UI,
    RETURN_DATA,
    NO_MATCH,
    CONFIGURATION_UNAVAILABLE,
    UNKNOWN_CHECKPOINT;

    companion object {
        private val serializer by lazy(LazyThreadSafetyMode.PUBLICATION, CheckpointSerializerProvider(2))

        fun serializer(): KSerializer<Any?> = serializer as KSerializer<Any?>
    }
}

enum class CheckpointType {
    STANDARD,
    CUSTOM;

    companion object {
        private val serializer by lazy(LazyThreadSafetyMode.PUBLICATION, CheckpointSerializerProvider(3))

        fun serializer(): KSerializer<Any?> = serializer as KSerializer<Any?>
    }
}
