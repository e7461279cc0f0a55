/*
 * Coroutine step that turns a millisecond timestamp into a dd/MM/yyyy string in the default locale
 * and stores it in AccountViewModel's ui state. create copies the incoming Long into timestamp on
 * a new instance. invoke calls create, then runs invokeSuspend directly without suspending.
 * invokeSuspend writes the string through a compare-and-set loop on _uiState.
 */
package app.account;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;

public final class DateLabelUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountViewModel $viewModel;
    /**
     * Set by create from its value argument and read only by invokeSuspend.
     */
    public long timestamp;

    public DateLabelUpdater(AccountViewModel accountViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = accountViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        DateLabelUpdater dateLabelUpdater = new DateLabelUpdater(this.$viewModel, continuation);
        dateLabelUpdater.timestamp = ((Number) value).longValue();
        return dateLabelUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        long longValue = ((Number) value).longValue();
        DateLabelUpdater dateLabelUpdater = (DateLabelUpdater) create(Long.valueOf(longValue), (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        dateLabelUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        kotlin.ResultKt.throwOnFailure(result);
        long millis = this.timestamp;
        String str = null;
        // If formatting throws, str stays null and the state is still updated, this time with
        // null.
        try {
            str = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Long(millis));
        } catch (Exception unused) {
        }
        MutableStateFlow mutableStateFlow = this.$viewModel._uiState;
        // Rereads and retries until compareAndSet succeeds, so a concurrent write to _uiState made
        // between getValue and compareAndSet is not overwritten. The copy gets str in its third
        // slot and mask 2043.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, AccountUiState.copy((AccountUiState) value, null, null, str, false, false, false, null, 0, 0, null, false, 2043)));
        return Unit.INSTANCE;
    }
}
