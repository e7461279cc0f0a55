/*
 * Builds a TextColorEpoxyController for the text input activity when invoked, with classId
 * choosing the variant. For 0 the controller is built with false and the activity itself is its
 * callbacks. For 1 or any other value it is built with true and wrapped in TextInputCallbacks with
 * 1 or 0. Each variant fills the controller from the static EditorTextInputViewModel.getColors().
 */
package ixvelio.app.remove.screen.editor.addtext;

import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController;

public final class TextColorControllerProvider implements Function0<TextColorEpoxyController> {
   public final int classId;
   public final EditorTextInputActivity activity;

   public TextColorControllerProvider(EditorTextInputActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public final TextColorEpoxyController invoke() {
      EditorTextInputActivity activity = this.activity;
      switch (this.classId) {
         // Only this branch passes the activity straight in as callbacks, with no wrapper.
         case 0: {
            int inset = EditorTextInputActivity.bottomInsetPx;
            TextColorEpoxyController controller = new TextColorEpoxyController(false);
            activity.getViewModel();
            controller.setColors(EditorTextInputViewModel.getColors());
            controller.setCallbacks(activity);
            return controller;
         }
         case 1: {
            int inset = EditorTextInputActivity.bottomInsetPx;
            TextColorEpoxyController controller = new TextColorEpoxyController(true);
            activity.getViewModel();
            controller.setColors(EditorTextInputViewModel.getColors());
            controller.setCallbacks(new TextInputCallbacks(activity, 1));
            return controller;
         }
         // Covers every classId other than 0 and 1, so an unexpected id still gets a working
         // controller.
         default: {
            int inset = EditorTextInputActivity.bottomInsetPx;
            TextColorEpoxyController controller = new TextColorEpoxyController(true);
            activity.getViewModel();
            controller.setColors(EditorTextInputViewModel.getColors());
            controller.setCallbacks(new TextInputCallbacks(activity, 0));
            return controller;
         }
      }
   }
}
