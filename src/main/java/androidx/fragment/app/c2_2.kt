package androidx.fragment.app

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.home.BaseActivity
import editor.ToolSelectListener
import editor.ToolType
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import removeobject.LoadSuggestionsAction

/**
 * R8 merged several of the app's small listeners here, told apart by kind; [b] is the screen.
 * 19, RemoveObjectActivity's tool tabs (auto AI detects the photo's objects and
 * lists them, the brush tools mark by hand); 11, a fragment result handed on to the handler [b]
 * (the passport editor's save options sheet: the picked option under the request key "save_option");
 * 9, BaseActivity's video picker result: the picker returns the editor intent it was given as NEXT_INTENT,
 * now carrying the picked video, and it is started here (a cancelled pick starts nothing).
 */
class c2_2(@JvmField val b: Any, @JvmField val a: Int) : ToolSelectListener, FragmentResultListener, ActivityResultCallback<ActivityResult> {
    /** The form with a second captured value (kind 27: a media3 analytics event of the event time [b] for [c], TaskRunnable kind 19). */
    @JvmField var c: Any? = null

    constructor(b: Any, c: Any?, a: Int) : this(b, a) {
        this.c = c
    }

    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        when (a) {
            11 -> {
                @Suppress("DEPRECATION")
                val value = result.getSerializable(requestKey) ?: return
                (b as (Any?) -> Any?).invoke(value)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (a) {
            9 -> {
                if (result.resultCode != Activity.RESULT_OK) return
                result.data?.let { (b as BaseActivity).startActivity(it) }
            }
            else -> throw IllegalStateException("listener kind $a not written")
        }
    }

    override fun onToolSelected(tool: ToolType) {
        when (a) {
            19 -> {
                val activity = b as RemoveObjectActivity
                val binding = activity.binding
                val auto = tool == ToolType.AUTO
                binding.autoAiToolView.visibility = if (auto) View.VISIBLE else View.GONE
                binding.manualToolsView.visibility = if (auto) View.GONE else View.VISIBLE
                binding.brushControlBar.visibility = if (auto) View.GONE else View.VISIBLE
                binding.maskView.binding.drawingView.setAutoAi(auto)
                if (auto) {
                    binding.autoAiToolView.setLoadingVisibility(activity.viewModel.uiModelFlow.value.detectedObjects == null)
                    activity.onAction(LoadSuggestionsAction)
                }
                activity.refreshUi()
            }
        }
    }
}
