/*
 * Bundles three click handlers behind one Function0, chosen by kind, with the four Object fields
 * holding different types in each branch. Kind 0 opens the enhance-video screen for a task, kind 1
 * shares a saved image through the system chooser, and any other kind (including the 2 set by the
 * four-argument constructor) acts on the item under a pager's current page. Each branch casts the
 * fields to the types it expects, so the constructor arguments must match the kind chosen.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.home.BaseActivity;

import app.firebase.analytics.FirebaseAnalyticsHolder;

import app.popup.EnhanceVideoIntentKt;

import androidx.compose.foundation.pager.PagerState;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.paging.compose.LazyPagingItems;

import androidx.paging.ItemSnapshotList;

import ixvelio.app.remove.data.SaveImageResult;
import ixvelio.app.remove.network.model.EnhanceVideoTask;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;

public final class EnhanceActionLambda implements Function0 {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;
    public final Object fourth;

    /**
     * Builds the pager branch; kind is fixed at 2, which reaches the default case in invoke.
     */
    public EnhanceActionLambda(PagerState third, Function0 first, Function1 fourth, LazyPagingItems second) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }

    /**
     * Used for kinds 0 and 1; third is typed Context here, so a kind outside 0 and 1 would reach
     * the default case and fail its PagerState cast.
     */
    public EnhanceActionLambda(Object first, Object second, Context third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        String empty = "";
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (this.kind) {
            case 0: {
                ((Function0) first).invoke();
                EnhanceVideoTask task = (EnhanceVideoTask) second;
                // The shared state is set to true only for a completed task; an unfinished task
                // still opens the screen but leaves the state untouched.
                if (task.isCompleted()) {
                    Boolean trueValue = Boolean.TRUE;
                    ((MutableState) fourth).setValue(trueValue);
                }
                Context context = (Context) third;
                context.startActivity(EnhanceVideoIntentKt.createEnhanceVideoIntent(context, task));
                String taskId = task.getTaskId();
                // A null task id becomes the empty string, so the pair never carries null.
                String idText = taskId != null ? taskId : empty;
                com.bumptech.glide.c_2.e(new Pair("task_id", idText));
                return unit; }
            case 1: {
                new Bundle();
                Bundle bundle = new Bundle();
                String sessionId = (String) first;
                bundle.putString("session_id", sessionId == null ? "" : sessionId);
                String imageId = (String) second;
                bundle.putString("image_id", imageId != null ? imageId : empty);
                FirebaseAnalyticsHolder.getAnalytics().a.zzy("POPUP_SAVED_IMAGE_CLICK_SHARE", bundle);
                SaveImageResult result = (SaveImageResult) fourth;
                Uri savedUri;
                // A missing result and a result without a saved uri both end with no share sheet;
                // the event above is passed either way.
                if (result != null) {
                    savedUri = result.getSavedUri();
                } else {
                    savedUri = null;
                }
                Context context = (BaseActivity) third;
                context.getClass();
                if (savedUri != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, savedUri);
                    intent.setType("image/*");
                    context.startActivity(Intent.createChooser(intent, null));
                }
                return unit; }
            default: {
                // get(page) is called before reading the snapshot, which tells the paging library
                // that index was accessed; the snapshot entry is null for a slot not yet loaded,
                // and then neither callback runs.
                int page = ((PagerState) third).getCurrentPage();
                LazyPagingItems holder = (LazyPagingItems) second;
                holder.get(page);
                Object item = ((ItemSnapshotList) holder.getItemSnapshotList()).get(page);
                if (item != null) {
                    ((Function0) first).invoke();
                    ((Function1) fourth).invoke(item);
                }
                return unit; }
        }
    }
}
