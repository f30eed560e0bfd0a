/*
 * Returns one of many unrelated values picked by the kind fixed at construction: serializer
 * objects, composed serializers built from smaller ones, fixed strings, a c3.a_2 wrapping
 * Base64-decoded bytes, a Boolean from Build.BRAND, or lists of J0_2 objects. invoke() does all the
 * work, and the same instance always answers the same branch. Branches that call new build a fresh
 * object on every call, while the others hand back shared singletons. Callers must know which kind
 * they asked for and cast the Object result to match.
 */
package app.purchases.response;

import kotlin.jvm.internal.Intrinsics;

import L.I0_2;
import L.J0_2;
import L.K0_2;
import L.M0_2;
import L.O0_2;

import android.os.Build;
import android.util.Base64;

import d3.A_2;
import d3.E_2;
import d3.F_2;
import d3.H_2;
import d3.m_2;
import d3.p_2;
import d3.s_2;
import d3.x_2;

import e3.k_2;
import e3.q_2;


import g5.C_2;
import g5.n_2;
import g5.z_2;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import u3.A0_2;
import u3.C0_2;
import u3.q0_2;

import app.logging2.b0_2;
import app.logging2.g0_2;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class ConfigSerializerProvider implements kotlin.jvm.functions.Function0 {

    /**
     * Chooses the branch in invoke(). It is never checked, so any value outside 0 to 28, negatives
     * included, gets the default branch.
     */
    public final int kind;

    public ConfigSerializerProvider(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return b0_2.Companion.serializer();
            case 1: return g0_2.Companion.serializer();
            case 2: {
                return "the subscriber_dimensions topic";
            }
            case 3: {
                return "ui_config";
            }
            case 4: {
                // Flag 0 is Base64.DEFAULT; the decoded bytes go straight into c3.a_2 without
                // further checks.
                byte[] bs = Base64.decode("UC1upXWg5QVmyOSwozp755xLqquBKjjU+di6U8QhMlM=", 0);
                Intrinsics.checkNotNullExpressionValue(bs, "decode(...)");
                return new c3.a_2(bs);
            }
            case 5: {
                StringSerializer keySerializer = StringSerializer.INSTANCE;
                p_2 valueSerializer = p_2.a;
                return new LinkedHashMapSerializer(keySerializer, valueSerializer);
            }
            case 6: {
                StringSerializer keySerializer = StringSerializer.INSTANCE;
                m_2 valueSerializer = m_2.a;
                return new LinkedHashMapSerializer(keySerializer, valueSerializer);
            }
            case 7: {
                q0_2 keySerializer = q0_2.a;
                C0_2 innerKeySerializer = C0_2.a;
                // This branch nests one LinkedHashMapSerializer inside another: the outer one's second argument is
                // itself a LinkedHashMapSerializer built from C0_2.a and the A0_2 serializer.
                KSerializer innerValueSerializer = A0_2.Companion.serializer();
                LinkedHashMapSerializer valueSerializer = new LinkedHashMapSerializer(innerKeySerializer, innerValueSerializer);
                return new LinkedHashMapSerializer(keySerializer, valueSerializer);
            }
            case 8: {
                StringSerializer keySerializer = StringSerializer.INSTANCE;
                n_2 valueSerializer = n_2.a;
                return new LinkedHashMapSerializer(keySerializer, valueSerializer);
            }
            // Cases 9 and 12 use the same ArrayListSerializer wrapper shape, each around a different element
            // serializer.
            case 9: return new ArrayListSerializer(s_2.a);
            // This branch builds exactly the same pairing as case 8, but as a separate new
            // instance.
            case 10: {
                StringSerializer keySerializer = StringSerializer.INSTANCE;
                n_2 valueSerializer = n_2.a;
                return new LinkedHashMapSerializer(keySerializer, valueSerializer);
            }
            case 11: {
                StringSerializer keySerializer = StringSerializer.INSTANCE;
                H_2 valueSerializer = H_2.f;
                return new LinkedHashMapSerializer(keySerializer, valueSerializer);
            }
            case 12: return new ArrayListSerializer(x_2.a);
            case 13: {
                F_2 objectInstance = F_2.INSTANCE;
                // The empty array means no annotations are attached to this object serializer.
                Annotation[] annotations = new Annotation[0];
                return new ObjectSerializer("com.revenuecat.purchases.common.workflows.WorkflowTriggerAction.Unknown", objectInstance, annotations);
            }
            case 14: return E_2.Companion.serializer();
            case 15: return A_2.Companion.serializer();
            case 16: {
                KClass baseClass = Reflection.getOrCreateKotlinClass(q_2.class);
                // The class array and the serializer array below are parallel. Entry i of one
                // lines up with entry i of the other, so any addition must go at the same position
                // in both.
                KClass[] subclassKClass = new KClass[]{Reflection.getOrCreateKotlinClass(e3.c.class), Reflection.getOrCreateKotlinClass(e3.m_2.class), Reflection.getOrCreateKotlinClass(e3.p_2.class)};
                b5.a_2[] subclassSerializers = new b5.a_2[]{e3.a_2.a, k_2.a, e3.n_2.a};
                Annotation[] annotations = new Annotation[0];
                return new b5.d_2("com.revenuecat.purchases.common.workflows.events.WorkflowEvent", baseClass, subclassKClass, subclassSerializers, annotations);
            }
            case 17: {
                return EnumsKt.createSimpleEnumSerializer("com.revenuecat.purchases.customercenter.CustomerCenterConfigData.HelpPath.PathType", f3.b_2.values());
            }
            case 18: {
                // The names array and the annotations array must have one slot per listed name.
                // Here that is one name and one null.
                return EnumsKt.createMarkedEnumSerializer(
                        "com.revenuecat.purchases.customercenter.events.CustomerCenterDisplayMode",
                        g3.b_2.values(),
                        new String[]{"full_screen"},
                        new Annotation[][]{null}
                );
            }
            case 19: {
                // There are two names here, so there are two null annotation slots.
                return EnumsKt.createMarkedEnumSerializer(
                        "com.revenuecat.purchases.customercenter.events.CustomerCenterEventType",
                        g3.d_2.values(),
                        new String[]{"customer_center_impression", "customer_center_survey_option_chosen"},
                        new Annotation[][]{null, null}
                );
            }
            case 20: return C_2.b;
            case 21: return g5.v_2.b;
            case 22: return g5.s_2.b;
            case 23: return z_2.b;
            case 24: return g5.g.b;
            // Boxed to Boolean. equals is case-sensitive, so only an exact lowercase match gives
            // true.
            case 25: return Build.BRAND.equals("google");
            case 26: return new m4.c(1);
            case 27: {
                ArrayList arr = new ArrayList();
                J0_2 combination1080p = new J0_2();
                // Each J0_2 gets its entries through a(), and each entry comes from I0.m_2.a(mode,
                // size, O0_2.e).
                combination1080p.a(I0.m_2.a(M0_2.PRIV, K0_2.S1080P_16_9, O0_2.e));
                arr.add(combination1080p);
                J0_2 combination720p = new J0_2();
                combination720p.a(I0.m_2.a(M0_2.PRIV, K0_2.S720P_16_9, O0_2.e));
                arr.add(combination720p);
                // Each q.z_2.a call takes two K0_2 sizes and returns a list, which is appended in
                // call order after the two single-entry combinations.
                arr.addAll(q.z_2.a(K0_2.S1080P_16_9, K0_2.MAXIMUM_16_9));
                arr.addAll(q.z_2.a(K0_2.S1080P_16_9, K0_2.UHD));
                arr.addAll(q.z_2.a(K0_2.S1080P_16_9, K0_2.S1440P_16_9));
                arr.addAll(q.z_2.a(K0_2.S1080P_16_9, K0_2.S1080P_16_9));
                arr.addAll(q.z_2.a(K0_2.S720P_16_9, K0_2.MAXIMUM_16_9));
                arr.addAll(q.z_2.a(K0_2.S720P_16_9, K0_2.UHD));
                arr.addAll(q.z_2.a(K0_2.S720P_16_9, K0_2.S1080P_16_9));
                arr.addAll(q.z_2.a(K0_2.X_VGA, K0_2.MAXIMUM_4_3));
                arr.addAll(q.z_2.a(K0_2.S1080P_4_3, K0_2.MAXIMUM_4_3));
                return arr;
            }
            case 28: {
                ArrayList arrayList = new ArrayList();
                J0_2 firstCombination = new J0_2();
                // These three locals are reused by every combination below, so changing one
                // changes all entries built from it.
                M0_2 modes = M0_2.PRIV;
                K0_2 mRes = K0_2.S1080P_16_9;
                I0_2 flags = O0_2.e;
                app.core.AppUtils.addHandlers(firstCombination, I0.m_2.a(modes, mRes, flags), modes, mRes, flags);
                J0_2 secondCombination = app.core.AppUtils.addAndCreate(arrayList, firstCombination);
                secondCombination.a(I0.m_2.a(modes, mRes, flags));
                secondCombination.a(I0.m_2.a(modes, K0_2.S1440P_16_9, flags));
                arrayList.add(secondCombination);
                J0_2 thirdCombination = new J0_2();
                thirdCombination.a(I0.m_2.a(modes, mRes, flags));
                thirdCombination.a(I0.m_2.a(modes, K0_2.UHD, flags));
                arrayList.add(thirdCombination);
                J0_2 fourthCombination = new J0_2();
                fourthCombination.a(I0.m_2.a(modes, mRes, flags));
                // The fourth combination differs from the others because its second entry uses
                // M0_2.YUV instead of PRIV.
                app.core.AppUtils.addHandlers(fourthCombination, I0.m_2.a(M0_2.YUV, mRes, flags), modes, mRes, flags);
                arrayList.add(fourthCombination);
                return arrayList;
            }
            // Every unlisted kind falls through to here instead of throwing.
            default: return r3.e.Companion.serializer();
        }
    }
}
