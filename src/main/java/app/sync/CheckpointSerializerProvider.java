/*
 * Builds one object per construction type when invoke() is called. Most types yield kotlinx-style
 * serializers: pairs, nullable wrappers, enum serializers, sealed-class serializers, or
 * serializers supplied by companions. Type 0 instead yields a random Double scale factor, and
 * types 7 and 8 yield constant strings, so callers must know what each type returns. Branches that
 * use new build a fresh object on every call.
 */
package app.sync;

import app.checkpoints.CheckpointHitResult;
import app.checkpoints.CheckpointType;
import app.dates.EpochSerializer;
import app.events.AppSessionEvent;
import app.events.AppSessionEventSerializer;
import app.events.BackendEvent;
import app.events.BackendStoredEvent;
import app.events.ConfigEvent;
import app.events.ConfigEventSerializer;
import app.events.ErrorEvent;
import app.events.ErrorEventSerializer;
import app.events.PaywallEvent;
import app.events.PaywallEventSerializer;
import app.events.PurchaseEvent;
import app.events.PurchaseEventSerializer;
import app.events.RestoreEvent;
import app.events.RestoreEventSerializer;
import app.events.StoredAppSessionEvent;
import app.events.StoredAppSessionEventSerializer;
import app.events.StoredConfigEvent;
import app.events.StoredConfigEventSerializer;
import app.events.StoredErrorEvent;
import app.events.StoredErrorEventSerializer;
import app.events.StoredPaywallEvent;
import app.events.StoredPaywallEventSerializer;
import app.events.StoredPurchaseEvent;
import app.events.StoredPurchaseEventSerializer;
import app.events.StoredRestoreEvent;
import app.events.StoredRestoreEventSerializer;
import app.backend.ProductInfoSerializer;
import app.backend.StorefrontSerializer;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.logging2.AppEnvironment;
import app.mapping.MapSerializer;
import app.offers.OfferInfo;
import app.purchase.PurchaseConfig;
import app.purchase.PurchaseInfo;
import app.random.PlatformRandom;
import app.random.Randoms;
import app.refs.ReferenceSerializer;
import app.serial.SealedClassSerializer;
import app.serial.Serializer;
import app.time.TimeSerializer;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CheckpointSerializerProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction and chooses the branch of invoke(). Values outside 0 to 28, negative
     * ones included, reach the default.
     */
    public final int type;

    public CheckpointSerializerProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                {
                    // Random factor in [0.75, 1.25)
                    PlatformRandom random = Randoms.PLATFORM;
                    random.getClass();
                    double factor;
                    if (Double.isInfinite(0.5) && Math.abs(0.75) <= Double.MAX_VALUE
                            && Math.abs(1.25) <= Double.MAX_VALUE) {
                        double nextDouble = random.getImpl().nextDouble();
                        double two = 2;
                        double half = (1.25 / two - 0.75 / two) * nextDouble;
                        factor = 0.75 + half + half;
                    } else {
                        // For example, a nextDouble of 0.5 gives 0.75 + 0.25 = 1.0. A draw just
                        // under 1 gives a value just under 1.25.
                        factor = 0.75 + random.getImpl().nextDouble() * 0.5;
                    }
                    // Clamps to the largest double below 1.25, so the result never reaches the
                    // upper bound even when rounding would produce it.
                    return factor >= 1.25 ? Math.nextAfter(1.25, Double.NEGATIVE_INFINITY) : factor;
                }
            case 1:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, TimeSerializer.INSTANCE);
            case 2:
                // Serial name, enum values, five serial names and five null annotation slots, one
                // per name.
                return EnumsKt.createMarkedEnumSerializer("com.revenuecat.purchases.checkpoints.CheckpointHitResult", CheckpointHitResult.values(), new String[]{"present_ui", "return_data", "no_match", "configuration_unavailable", "unknown_checkpoint"}, new Annotation[][]{null, null, null, null, null});
            case 3:
                // Same shape with two names and two null annotation slots.
                return EnumsKt.createMarkedEnumSerializer("com.revenuecat.purchases.checkpoints.CheckpointType", CheckpointType.values(), new String[]{"standard", "custom"}, new Annotation[][]{null, null});
            case 4:
                // Types 4, 23, 24, 26, 27 and 28 all produce this same nullable primitive
                // serializer.
                return new NullableSerializer(StringSerializer.INSTANCE);
            case 5:
                return new NullableSerializer(EpochSerializer.INSTANCE);
            case 6:
                {
                    StringSerializer primitiveSerializer = StringSerializer.INSTANCE;
                    // A nullable pair whose second element is itself nullable, while the first is
                    // not.
                    KSerializer valueSerializer = BuiltinSerializersKt.getNullable(primitiveSerializer);
                    return new NullableSerializer(new LinkedHashMapSerializer(primitiveSerializer, valueSerializer));
                }
            case 7:
                // Types 7 and 8 return plain string keys, not serializers.
                return "storefrontCacheKey";
            case 8:
                return "initialStorefrontLoadTrackedCacheKey";
            case 9:
                // A simple enum serializer over the values of AppEnvironment under the given
                // serial name.
                return EnumsKt.createSimpleEnumSerializer("com.revenuecat.purchases.PurchasesAreCompletedBy", AppEnvironment.values());
            case 10:
                {
                    KClass kClassOf = Reflection.getOrCreateKotlinClass(BackendEvent.class);
                    // The subclass list and the serializer list are kept in the same order, with
                    // each class matched to its serializer at the same index. A new subtype must
                    // be added to both arrays at one position.
                    KClass[] kClassRefArr = {Reflection.getOrCreateKotlinClass(AppSessionEvent.class), Reflection.getOrCreateKotlinClass(PaywallEvent.class), Reflection.getOrCreateKotlinClass(PurchaseEvent.class), Reflection.getOrCreateKotlinClass(RestoreEvent.class), Reflection.getOrCreateKotlinClass(ErrorEvent.class), Reflection.getOrCreateKotlinClass(ConfigEvent.class)};
                    Serializer[] serializerArr = {AppSessionEventSerializer.INSTANCE, PaywallEventSerializer.INSTANCE, PurchaseEventSerializer.INSTANCE, RestoreEventSerializer.INSTANCE, ErrorEventSerializer.INSTANCE, ConfigEventSerializer.INSTANCE};
                    Annotation[] annotationArr = new Annotation[0];
                    return new SealedClassSerializer("com.revenuecat.purchases.common.events.BackendEvent", kClassOf, kClassRefArr, serializerArr, annotationArr);
                }
            case 11:
                return CheckpointType.Companion.serializer();
            case 12:
                return CheckpointHitResult.Companion.serializer();
            case 13:
                return PurchaseConfig.Companion.serializer();
            case 14:
                return PurchaseInfo.Companion.serializer();
            case 15:
                return OfferInfo.Companion.serializer();
            case 16:
                {
                    KClass kClassOf2 = Reflection.getOrCreateKotlinClass(BackendStoredEvent.class);
                    // The stored-event variants use a different order from case 10, and the two
                    // arrays again correspond index for index.
                    KClass[] kClassRefArr2 = {Reflection.getOrCreateKotlinClass(StoredPaywallEvent.class), Reflection.getOrCreateKotlinClass(StoredPurchaseEvent.class), Reflection.getOrCreateKotlinClass(StoredRestoreEvent.class), Reflection.getOrCreateKotlinClass(StoredErrorEvent.class), Reflection.getOrCreateKotlinClass(StoredConfigEvent.class), Reflection.getOrCreateKotlinClass(StoredAppSessionEvent.class)};
                    Serializer[] serializerArr2 = {StoredPaywallEventSerializer.INSTANCE, StoredPurchaseEventSerializer.INSTANCE, StoredRestoreEventSerializer.INSTANCE, StoredErrorEventSerializer.INSTANCE, StoredConfigEventSerializer.INSTANCE, StoredAppSessionEventSerializer.INSTANCE};
                    Annotation[] annotationArr2 = new Annotation[0];
                    return new SealedClassSerializer("com.revenuecat.purchases.common.events.BackendStoredEvent", kClassOf2, kClassRefArr2, serializerArr2, annotationArr2);
                }
            case 17:
                // A nullable wrapper around the sealed BackendEvent serializer taken from its
                // companion.
                return new NullableSerializer(BackendEvent.Companion.serializer());
            case 18:
                return new MapSerializer();
            case 19:
                {
                    return new ReferenceSerializer();
                }
            case 20:
                return new NullableSerializer(ByteArraySerializer.INSTANCE);
            case 21:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StorefrontSerializer.INSTANCE);
            case 22:
                return new NullableSerializer(ProductInfoSerializer.INSTANCE);
            case 23:
                return new NullableSerializer(StringSerializer.INSTANCE);
            case 24:
                return new NullableSerializer(StringSerializer.INSTANCE);
            case 25:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 26:
                return new NullableSerializer(StringSerializer.INSTANCE);
            case 27:
                return new NullableSerializer(StringSerializer.INSTANCE);
            case 28:
                return new NullableSerializer(StringSerializer.INSTANCE);
            default:
                // The default gives the same primitive-and-int pair as type 25.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
        }
    }
}
