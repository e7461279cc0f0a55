/*
 * Zero-argument action bound to a PhotoCollageActivity, with its effect chosen by type. Type 0
 * builds a PickerService over the activity and its view model. Type 1 opens the premium plan
 * screen tagged select_template. Type 2 selects the first template that does not need pro. Any
 * other type reports an earned reward to the activity. Only type 0 returns something other than
 * Unit.
 */
package app.editor.collector;

import app.premium.PremiumPlanIntents;
import ix.AppUtilsKt;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;

import kotlin.Unit;
import collage.TemplatesLoaded;

import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity;
import service.PickerService;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.melvovan.data.template.Template;

public final class EditorLazyAction implements Function0 {
    public final int type;
    public final PhotoCollageActivity activity;

    public EditorLazyAction(PhotoCollageActivity photoCollageActivity, int i) {
        this.type = i;
        this.activity = photoCollageActivity;
    }

    @Override
    public final Object invoke() {
        Object found = null;
        Unit unit = Unit.INSTANCE;
        PhotoCollageActivity photoCollageActivity = this.activity;
        switch (this.type) {
            case 0: {
                int i = PhotoCollageActivity.$stable;
                // The view model is read at the moment of invoke, so the service is bound to
                // whatever view model the activity holds then.
                return new PickerService(this.activity, this.activity.getViewModel());
            }
            case 1: {
                int i = PhotoCollageActivity.$stable;
                int i2 = PremiumPlanActivity.$stable;
                // The premium screen is started without waiting for a result, unlike the
                // launcher-based paths elsewhere.
                photoCollageActivity.startActivity(PremiumPlanIntents.createIntent(photoCollageActivity, "select_template", null));
                return unit;
            }
            case 2: {
                int i = PhotoCollageActivity.$stable;
                PhotoCollageViewModel viewModel = photoCollageActivity.getViewModel();
                // Templates are taken from the LUT item state only when it holds a
                // TemplatesLoaded. Any other state leaves loaded null, and nothing is selected.
                Object value = viewModel.getLutItems().getValue();
                TemplatesLoaded loaded;
                if (value instanceof TemplatesLoaded) {
                    loaded = (TemplatesLoaded) value;
                } else {
                    loaded = null;
                }
                if (loaded != null) {
                    // Pick the first template that does not require pro.
                    Iterator it = loaded.getTemplates().iterator();
                    // Scans the templates in order and stops at the first match, so an earlier
                    // free template always wins over a later one.
                    while (it.hasNext()) {
                        Object next = it.next();
                        // orFalse turns the nullable required-pro flag into a boolean, and the
                        // first template where it yields false is chosen.
                        if (!AppUtilsKt.orFalse(((Template) next).getRequiredPro())) {
                            found = next;
                            break;
                        }
                    }
                    Template template = (Template) found;
                    // An empty template list, or one in which every template needs pro, ends
                    // without a selection.
                    if (template == null) {
                        return unit;
                    }
                    viewModel.selectTemplate(template);
                    return unit;
                }
                return unit;
            }
            default: {
                int i = PhotoCollageActivity.$stable;
                // Reached for type 3, which PremiumTierCallback creates, and for any other
                // unlisted type.
                photoCollageActivity.onRewardEarned();
                return unit;
            }
        }
    }
}
