/*
 * Runs as a coroutine body that saves a bitmap through the view model's bitmap handler and turns
 * the saved file path into a file Uri. Each call to invoke builds a fresh instance through create
 * and runs invokeSuspend with Unit. The body never suspends, and a null path or any exception
 * yields a null result instead of a Uri.
 */
package ixvelio.app.remove.screen.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.coroutines.Continuation;

import app.billing.AppRepository;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BitmapUriSaver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CropViewModel viewModel;
   public final Bitmap bitmap;

   public BitmapUriSaver(CropViewModel viewModel, Bitmap bitmap, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.bitmap = bitmap;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BitmapUriSaver)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows at once if the value this body was resumed with carries a failure.
      kotlin.ResultKt.throwOnFailure(result);
      Uri uri = null;
      try {
         String path = AppRepository.saveBitmap(this.viewModel.getBitmapHandler(), this.bitmap, null, 6);
         if (path != null) {
            uri = Uri.fromFile(new File(path));
         }
      } catch (Exception e) {
         // a failed save yields a null uri
      }
      return uri;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Copies both captured fields, so every run works on its own instance.
      return new BitmapUriSaver(this.viewModel, this.bitmap, completion);
   }
}
