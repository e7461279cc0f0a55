package app.editor;

import android.net.Uri;

import app.billing.AppRepository;

public final class UriLoader extends en.j implements ln.p_2 {
   public final EditorViewModel viewModel;
   public final Uri uri;

   public UriLoader(EditorViewModel viewModel, Uri uri, cn.e_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.uri = uri;
   }

   @Override
   public final cn.e_2 create(Object value, cn.e_2 continuation) {
      return new UriLoader(this.viewModel, this.uri, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Unlike the other handlers, this returns the invokeSuspend result itself, not unit.
      return ((UriLoader)this.create((fq.f0_2)value, (cn.e_2)continuation)).invokeSuspend(ym.c0_2.a);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      dn.a_2 suspended = dn.a_2.COROUTINE_SUSPENDED;
      v8.f_2.A(outcome);
      // Throws NullPointerException when loader is null, before loadUri runs.
      this.viewModel.loader.getClass();
      return AppRepository.loadUri(this.uri, Integer.MAX_VALUE);
   }
}
