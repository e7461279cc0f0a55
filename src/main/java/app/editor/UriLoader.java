/*
 * Decodes the image at the stored Uri, passing Integer.MAX_VALUE to BitmapStore.decodeBitmap, and
 * returns it as the coroutine's result.
 */
package app.editor;

import android.net.Uri;

public final class UriLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final EditorViewModel viewModel;
   public final Uri uri;

   public UriLoader(EditorViewModel viewModel, Uri uri, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.uri = uri;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new UriLoader(this.viewModel, this.uri, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Unlike handlers that return Unit, this returns invokeSuspend's value, so the caller
      // receives the decoded bitmap.
      return ((UriLoader)this.create((kotlinx.coroutines.CoroutineScope)value, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      kotlin.ResultKt.throwOnFailure(outcome);
      this.viewModel.getBitmapHandler().getClass();
      return util.BitmapStore.decodeBitmap(this.uri, Integer.MAX_VALUE);
   }
}
