package ixvelio.app.remove.screen.video.picker;

import com.mbridge.msdk.mbsignalcommon.mraid.constants.JoiZowTrttcvci;

import fq.f0_2;

import iq.l1_2;
import iq.y1_2;

import ym.c0_2;

/**
 * State 0 is the first entry and state 1 the resume after the pickerState call returns; any other
 * state throws.
 */
public final class ObserveAlbumsCoroutine extends en.j implements ln.p_2 {
    public int state;
    public final VideoPickerActivity activity;

    public ObserveAlbumsCoroutine(VideoPickerActivity videoPickerActivity, cn.e_2 continuation) {
        super(2, continuation);
        this.activity = videoPickerActivity;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        return new ObserveAlbumsCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveAlbumsCoroutine) create((f0_2) obj, (cn.e_2) obj2)).invokeSuspend(c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dn.a_2 suspendMarker = dn.a_2.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                v8.f_2.A(obj);
                // Collect the picker state and refresh the album views on each update.
                y1_2 pickerState = this.activity.getViewModel().pickerState;
                AlbumUpdateCoroutine albumUpdateCoroutine = new AlbumUpdateCoroutine(this.activity, null);
                // The state is set before the call so that a resume after suspension lands in case
                // 1 instead of starting a second collection of pickerState.
                this.state = 1;
                if (l1_2.h(pickerState, albumUpdateCoroutine, this) == suspendMarker) {
                    return suspendMarker;
                }
                break;
            case 1:
                v8.f_2.A(obj);
                break;
            default:
                throw new IllegalStateException(JoiZowTrttcvci.UiD);
        }
        return c0_2.a;
    }
}
