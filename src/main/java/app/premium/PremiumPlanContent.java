package app.premium;

import app.compose.UiUtils;
import app.reference.BoundMethodReference;
import editor.listeners.TemplateSelectionLambda;
import app.ui.theme.ChipStyles;
import ln.Function0;
import ln.Function1;
import ln.Function2;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ym.Unit;

/**
 * Variant 0 builds the premium screen. Any other variant wraps a new variant-0 instance in
 * AppTheme.
 */
public final class PremiumPlanContent implements Function2 {

    public final int variant;

    public final PremiumPlanActivity activity;

    public PremiumPlanContent(PremiumPlanActivity premiumPlanActivity, int i) {
        this.variant = i;
        this.activity = premiumPlanActivity;
    }

    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = Unit.INSTANCE;
        w0.o_2 composer = (w0.o_2) obj;
        switch (this.variant) {
            case 0:
                // The low two bits must equal 2 and composer.x() must be true for composer.L() to
                // run instead of building content.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    vc.a_2 controller = vc.c_2.a(composer);
                    // Every R call is matched by a composer.p(false) after its block, and all
                    // blocks run unconditionally in a fixed order. Keep each new block paired the
                    // same way.
                    ixvelio.app.remove.R(-725093887);
                    // Each block reuses the composer.G() value. A new one is built and passed to
                    // composer.b0 only when the key check is true or the value is w0.l_2.a. This
                    // one is keyed by composer.f on the controller, and the rest by composer.h.
                    boolean invalid$iv = composer.f(controller);
                    Object it$iv = composer.G();
                    w0.r0 empty = w0.l_2.a;
                    if (invalid$iv || it$iv == empty) {
                        it$iv = new DisposableEffectHandler(controller, 0);
                        composer.b0(it$iv);
                    }
                    Function1 effect = (Function1) it$iv;
                    composer.p(false);
                    w0.p_2.d(controller, effect, composer);
                    PremiumPlanActivity premiumPlanActivity = this.activity;
                    PremiumUiState plansState = (PremiumUiState) com.bumptech.glide.c_2.g(premiumPlanActivity.getViewModel().plansState, composer).getValue();
                    ixvelio.app.remove.R(-725083272);
                    boolean invalid$iv2 = composer.h(premiumPlanActivity);
                    Object it$iv2 = composer.G();
                    if (invalid$iv2 || it$iv2 == empty) {
                        it$iv2 = new TemplateSelectionLambda(premiumPlanActivity, 3);
                        composer.b0(it$iv2);
                    }
                    Function2 function2 = (Function2) it$iv2;
                    composer.p(false);
                    ixvelio.app.remove.R(-725077691);
                    boolean invalid$iv3 = composer.h(premiumPlanActivity);
                    Object it$iv3 = composer.G();
                    if (invalid$iv3 || it$iv3 == empty) {
                        // PremiumPlanActionLambda variants 1, 2 and 3 become the close, terms and
                        // restore arguments of PremiumScreenContent, in that order.
                        it$iv3 = new PremiumPlanActionLambda(premiumPlanActivity, 1);
                        composer.b0(it$iv3);
                    }
                    Function0 action = (Function0) it$iv3;
                    composer.p(false);
                    ixvelio.app.remove.R(-725072770);
                    boolean invalid$iv4 = composer.h(premiumPlanActivity);
                    Object it$iv4 = composer.G();
                    if (invalid$iv4 || it$iv4 == empty) {
                        it$iv4 = new PremiumPlanActionLambda(premiumPlanActivity, 2);
                        composer.b0(it$iv4);
                    }
                    Function0 action2 = (Function0) it$iv4;
                    composer.p(false);
                    ixvelio.app.remove.R(-725070749);
                    boolean invalid$iv5 = composer.h(premiumPlanActivity);
                    Object it$iv5 = composer.G();
                    if (invalid$iv5 || it$iv5 == empty) {
                        it$iv5 = new PremiumPlanActionLambda(premiumPlanActivity, 3);
                        composer.b0(it$iv5);
                    }
                    Function0 action3 = (Function0) it$iv5;
                    composer.p(false);
                    // The view model is read again and used as the key, so a different instance
                    // gets a new bound reference.
                    PremiumViewModel selectViewModel = premiumPlanActivity.getViewModel();
                    ixvelio.app.remove.R(-725068561);
                    boolean invalid$iv6 = composer.h(selectViewModel);
                    Object it$iv6 = composer.G();
                    if (invalid$iv6 || it$iv6 == empty) {
                        // Binds setSelectedBillingPlan on this view model as a one-argument
                        // function.
                        BoundMethodReference reference = new BoundMethodReference(1, selectViewModel, PremiumViewModel.class, "setSelectedBillingPlan", "setSelectedBillingPlan(Lsnapedit/app/remove/data/BillingPlan;)V", 0, 9);
                        composer.b0(reference);
                        it$iv6 = reference;
                    }
                    sn.g_2 selectFunction = (sn.g_2) it$iv6;
                    composer.p(false);
                    Function1 onSelect = (Function1) selectFunction;
                    PremiumViewModel promoteViewModel = premiumPlanActivity.getViewModel();
                    ixvelio.app.remove.R(-725065809);
                    boolean invalid$iv7 = composer.h(promoteViewModel);
                    Object it$iv7 = composer.G();
                    if (invalid$iv7 || it$iv7 == empty) {
                        // Binds setPromotedBillingPlan the same way, keyed on its own view model
                        // read.
                        BoundMethodReference reference2 = new BoundMethodReference(1, promoteViewModel, PremiumViewModel.class, "setPromotedBillingPlan", "setPromotedBillingPlan(Lsnapedit/app/remove/data/BillingPlan;)V", 0, 10);
                        composer.b0(reference2);
                        it$iv7 = reference2;
                    }
                    sn.g_2 promoteFunction = (sn.g_2) it$iv7;
                    composer.p(false);
                    // Passes a null modifier and a changed value of 0.
                    UiUtils.PremiumScreenContent(plansState, function2, action, action2, action3, onSelect, (Function1) promoteFunction, null, composer, 0);
                }
                return obj3;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // A new variant-0 PremiumPlanContent is created on every pass, then wrapped by
                    // e1.e_2.c with a fixed integer.
                    ChipStyles.AppTheme(false, e1.e_2.c(-1101822103, new PremiumPlanContent(this.activity, 0), composer), composer, 54, 0);
                }
                return obj3;
        }
    }
}
