package app.account;

import iq.y1_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ym.c0_2;

public final class DateLabelUpdater extends en.j implements ln.p_2 {
    public final AccountViewModel $viewModel;
    public long timestamp;

    public DateLabelUpdater(AccountViewModel accountViewModel, cn.e_2 continuation) {
        super(2, continuation);
        this.$viewModel = accountViewModel;
    }

    @Override
    public final cn.e_2 create(Object value, cn.e_2 continuation) {
        DateLabelUpdater dateLabelUpdater = new DateLabelUpdater(this.$viewModel, continuation);
        // Any Number is accepted and narrowed with longValue. A null value throws
        // NullPointerException.
        dateLabelUpdater.timestamp = ((Number) value).longValue();
        return dateLabelUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        long longValue = ((Number) value).longValue();
        DateLabelUpdater dateLabelUpdater = (DateLabelUpdater) create(Long.valueOf(longValue), (cn.e_2) continuation);
        c0_2 unit = c0_2.a;
        dateLabelUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        v8.f_2.A(result);
        long millis = this.timestamp;
        String str = null;
        try {
            // Formats epoch milliseconds in the default time zone; for example, 86400000 gives
            // 02/01/1970 in UTC. If formatting fails, str stays null and null is written into the
            // state.
            str = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Long(millis));
        } catch (Exception unused) {
        }
        y1_2 mutableStateFlow = this.$viewModel.uiState;
        // Retries until j returns true for the value just read.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.j(value, AccountUiState.copy((AccountUiState) value, null, null, str, false, false, false, null, 0, 0, null, false, 2043)));
        return c0_2.a;
    }
}
