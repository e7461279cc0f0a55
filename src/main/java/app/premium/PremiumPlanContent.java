/*
 * Builds the composable content of PremiumPlanActivity. The default variant wraps a fresh
 * variant-0 instance with e1.e_2.c and hands it to ChipStyles.chipContent; variant 0 then
 * registers an effect on a controller, reads the view model's plan state, remembers one callback
 * per user action and renders UiUtils.PremiumScreenContent with them. Each callback is cached in
 * the composition and rebuilt only when its key object changes, so recomposition reuses the same
 * instances.
 */
package app.premium;

import androidx.compose.runtime.Composer;
import app.billing.BillingPlan;
import app.compose.UiUtils;
import editor.listeners.TemplateSelectionLambda;
import app.ui.theme.ChipStyles;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import kotlin.Unit;

public final class PremiumPlanContent implements Function2 {

    public final int variant;

    public final PremiumPlanActivity activity;

    public PremiumPlanContent(PremiumPlanActivity premiumPlanActivity, int i) {
        this.variant = i;
        this.activity = premiumPlanActivity;
    }

    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // The whole body is skipped when the low two bits of the mask are 2 and the
                // Composer is skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The controller from vc.c_2.a(composer) is the key; composer.changed decides
                    // whether a new DisposableEffectHandler must be built for it.
                    vc.a_2 controller = vc.c_2.a(composer);
                    composer.startReplaceGroup(-725093887);
                    boolean invalid$iv = composer.changed(controller);
                    Object it$iv = composer.rememberedValue();
                    // A remembered value identical to w0.l_2.a also triggers creation, so each
                    // block below builds its value on first composition and stores it with
                    // updateRememberedValue.
                    Object empty = w0.l_2.a;
                    if (invalid$iv || it$iv == empty) {
                        it$iv = new DisposableEffectHandler(controller, 0);
                        composer.updateRememberedValue(it$iv);
                    }
                    Function1 effect = (Function1) it$iv;
                    composer.endReplaceGroup();
                    // w0.p_2.d receives the controller together with the remembered
                    // DisposableEffectHandler built with variant 0.
                    w0.p_2.d(controller, effect, composer);
                    PremiumPlanActivity premiumPlanActivity = this.activity;
                    // getPlansState() is passed with the composer to a helper, and getValue()
                    // reads the PremiumUiState current at this composition.
                    PremiumUiState plansState = (PremiumUiState) com.bumptech.glide.c_2.g(premiumPlanActivity.getViewModel().getPlansState(), composer).getValue();
                    composer.startReplaceGroup(-725083272);
                    // changedInstance compares the activity by identity, so the same activity
                    // keeps the cached TemplateSelectionLambda across recompositions.
                    boolean invalid$iv2 = composer.changedInstance(premiumPlanActivity);
                    Object it$iv2 = composer.rememberedValue();
                    if (invalid$iv2 || it$iv2 == empty) {
                        it$iv2 = new TemplateSelectionLambda(premiumPlanActivity, 3);
                        composer.updateRememberedValue(it$iv2);
                    }
                    Function2 function2 = (Function2) it$iv2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-725077691);
                    boolean invalid$iv3 = composer.changedInstance(premiumPlanActivity);
                    Object it$iv3 = composer.rememberedValue();
                    if (invalid$iv3 || it$iv3 == empty) {
                        // Variants 1, 2 and 3 of PremiumPlanActionLambda fill the close, terms and
                        // restore slots of PremiumScreenContent in that order, each in its own
                        // replace group with its own remembered slot.
                        it$iv3 = new PremiumPlanActionLambda(premiumPlanActivity, 1);
                        composer.updateRememberedValue(it$iv3);
                    }
                    Function0 action = (Function0) it$iv3;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-725072770);
                    boolean invalid$iv4 = composer.changedInstance(premiumPlanActivity);
                    Object it$iv4 = composer.rememberedValue();
                    if (invalid$iv4 || it$iv4 == empty) {
                        it$iv4 = new PremiumPlanActionLambda(premiumPlanActivity, 2);
                        composer.updateRememberedValue(it$iv4);
                    }
                    Function0 action2 = (Function0) it$iv4;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-725070749);
                    boolean invalid$iv5 = composer.changedInstance(premiumPlanActivity);
                    Object it$iv5 = composer.rememberedValue();
                    if (invalid$iv5 || it$iv5 == empty) {
                        it$iv5 = new PremiumPlanActionLambda(premiumPlanActivity, 3);
                        composer.updateRememberedValue(it$iv5);
                    }
                    Function0 action3 = (Function0) it$iv5;
                    composer.endReplaceGroup();
                    PremiumViewModel selectViewModel = premiumPlanActivity.getViewModel();
                    composer.startReplaceGroup(-725068561);
                    boolean invalid$iv6 = composer.changedInstance(selectViewModel);
                    Object it$iv6 = composer.rememberedValue();
                    if (invalid$iv6 || it$iv6 == empty) {
                        // This callback is keyed on the view model instance rather than the
                        // activity and calls setSelectedBillingPlan with its argument cast to
                        // BillingPlan.
                        Function1<Object, Unit> reference = plan -> { selectViewModel.setSelectedBillingPlan((BillingPlan) plan); return Unit.INSTANCE; };
                        composer.updateRememberedValue(reference);
                        it$iv6 = reference;
                    }
                    Object selectFunction = it$iv6;
                    composer.endReplaceGroup();
                    Function1 onSelect = (Function1) selectFunction;
                    PremiumViewModel promoteViewModel = premiumPlanActivity.getViewModel();
                    composer.startReplaceGroup(-725065809);
                    boolean invalid$iv7 = composer.changedInstance(promoteViewModel);
                    Object it$iv7 = composer.rememberedValue();
                    if (invalid$iv7 || it$iv7 == empty) {
                        // Same pattern for setPromotedBillingPlan; an argument that is not a
                        // BillingPlan throws ClassCastException.
                        Function1<Object, Unit> reference2 = plan -> { promoteViewModel.setPromotedBillingPlan((BillingPlan) plan); return Unit.INSTANCE; };
                        composer.updateRememberedValue(reference2);
                        it$iv7 = reference2;
                    }
                    Object promoteFunction = it$iv7;
                    composer.endReplaceGroup();
                    // The Modifier is passed as null and the changed mask as 0.
                    UiUtils.PremiumScreenContent(plansState, function2, action, action2, action3, onSelect, (Function1) promoteFunction, null, composer, 0);
                }
                return obj3;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Every run of this branch builds a new variant-0 instance, wraps it with
                    // e1.e_2.c under a fixed integer, and passes the result as the content of
                    // ChipStyles.chipContent.
                    ChipStyles.chipContent(false, e1.e_2.c(-1101822103, new PremiumPlanContent(this.activity, 0), composer), composer, 54, 0);
                }
                return obj3;
        }
    }
}
