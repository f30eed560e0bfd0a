/*
 * Builds a CameraSelection from one required camera id and an optional second one, sharing the
 * compatibility id of the primary camera. createFromCameras pulls both ids and the compatibility
 * id out of CameraInfo objects and then delegates to create, so both paths build the list the same
 * way.
 */
package app.support;

import app.bridge.CameraSelection;
import app.camera.CameraInfo;
import app.camera.CompatibilityId;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class CameraIdHelper {
   public static final CameraSelection create(String primaryCameraId, String name, CompatibilityId platform) {
      Intrinsics.checkNotNullParameter(primaryCameraId, "primaryCameraId");
      ArrayList ids = CollectionsKt.arrayListOf(new String[]{primaryCameraId});
      // The primary id always sits at index 0. A null second id leaves a one-element list rather
      // than storing a null entry.
      if (name != null) {
         ids.add(name);
      }

      return new CameraSelection(ids, platform);
   }

   public static final CameraSelection createFromCameras(CameraInfo primaryCamera, CameraInfo secondaryCamera) {
      // Only the secondary camera may be null; primaryCamera is dereferenced without a check.
      String secondaryCameraId = secondaryCamera != null ? secondaryCamera.camera.getCameraId() : null;
      CompatibilityId platform = primaryCamera.config.compatibilityId;
      // These checks throw if the config or camera returns null, before create is ever reached.
      Intrinsics.checkNotNullExpressionValue(platform, "getCompatibilityId(...)");
      String primaryCameraId = primaryCamera.camera.getCameraId();
      Intrinsics.checkNotNullExpressionValue(primaryCameraId, "getCameraId(...)");
      return create(primaryCameraId, secondaryCameraId, platform);
   }
}
