/*
 * Applies each assistant analysis event to the editor's assistant UI state, one event per
 * coroutine run. A success merges the new tool groups in front of the current ones and, if no
 * group is selected, may auto-select the first group holding a confident enough tool. An analyzed
 * result replaces the groups, and a failure keeps them; both clear the flag that a success sets
 * and raise an error flag. Every state write is a compare-and-set retry loop on the same
 * MutableStateFlow, and each branch ends by passing an event name and Bundle to zzy.
 */
package app.editor;

import android.os.Bundle;

import app.restyle.AssistAnalyzed;
import app.restyle.AssistEvent;
import app.restyle.AssistFailure;
import app.restyle.AssistSuccess;
import base.ToolGroup;
import base.ToolItem;
import ixvelio.app.remove.data.AiSuggestionConfig;
import ix.AppUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The event passed to invoke is stored in result by create, so each run works on its own handler
 * instance and never touches another run's event.
 */
public final class AssistStateHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object result;
   public final EditorViewModel viewModel;

   public AssistStateHandler(EditorViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      AssistStateHandler handler = new AssistStateHandler(this.viewModel, continuation);
      handler.result = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The body never suspends, so invokeSuspend runs to completion here; its value is dropped
      // and Unit is returned.
      AssistStateHandler handler = (AssistStateHandler)this.create((AssistEvent)value, (kotlin.coroutines.Continuation)continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      // Rethrows if the resume value is a failed Result before the event is read.
      kotlin.ResultKt.throwOnFailure(outcome);
      AssistEvent event = (AssistEvent)this.result;
      boolean succeeded = event instanceof AssistSuccess;
      EditorViewModel viewModel = this.viewModel;
      kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.getAssistantStateFlow();
      if(succeeded) {
         kotlinx.coroutines.flow.StateFlow uiState = viewModel.getAssistantState();
         List currentGroups = ((AssistantUiState)uiState.getValue()).getToolGroups();
         // A null group list is treated as empty so the merge below always has two lists.
         Collection existingGroups = (Collection)(currentGroups == null ? kotlin.collections.CollectionsKt.emptyList() : currentGroups);
         AssistSuccess success = (AssistSuccess)event;
         // New groups come first, then the old ones: success [A, B] with existing [C] gives [A, B,
         // C].
         List mergedGroups = kotlin.collections.CollectionsKt.plus((Iterable)success.groups, (Iterable)existingGroups);

         // Re-read and copy on each attempt; if another writer changed the flow between getValue
         // and compareAndSet, the attempt fails and is retried against the newer value.
         while(true) {
            Object current = stateFlow.getValue();
            AssistantUiState state = (AssistantUiState)current;
            if(stateFlow.compareAndSet(current, state.copy(state.getOriginalUri(), mergedGroups, state.getSelectedToolGroup(), null, state.getApplyingToolMessage(), true, state.isAnalyzingImageError()))) {
               break;
            }
         }

         // Auto-selection and the suggestion event happen only while no group is selected.
         if(((AssistantUiState)uiState.getValue()).getSelectedToolGroup() == null) {
            Object groups = success.groups;
            kotlin.Lazy config = viewModel.getLazyResource();
            Float threshold = ((AiSuggestionConfig)config.getValue()).getThreshold();
            // Without a configured threshold, only tools with confidence of at least 1.0 qualify.
            float minConfidence = threshold != null ? threshold.floatValue() : 1.0F;
            boolean autoOpen = AppUtilsKt.orFalse(((AiSuggestionConfig)config.getValue()).getAutoOpenTool());
            Iterator groupIterator = ((Iterable)groups).iterator();
            String itemName;
            Object match;

            // first group holding any tool whose confidence reaches the threshold
            groupLoop:
            while(true) {
               boolean hasNext = groupIterator.hasNext();
               itemName = null;
               if(!hasNext) {
                  match = null;
                  break;
               }

               match = groupIterator.next();
               ArrayList tools = ((ToolGroup)match).getTools();
               // Groups without tools can never match and are skipped.
               if(tools.isEmpty()) {
                  continue;
               }

               Iterator toolIterator = tools.iterator();
               // Running out of tools resumes the outer loop with the next group; a tool reaching
               // minConfidence leaves match on this group. With threshold 0.7 and groups G1 [0.5]
               // and G2 [0.3, 0.8], G2 is chosen.
               do {
                  if(!toolIterator.hasNext()) {
                     continue groupLoop;
                  }
               } while(!(((ToolItem)toolIterator.next()).confidence >= minConfidence));
               break;
            }

            ToolGroup matchedGroup = (ToolGroup)match;
            // Selection needs both the auto-open setting and a match; otherwise the state keeps no
            // selection.
            if(autoOpen && matchedGroup != null) {
               viewModel.selectToolGroup(matchedGroup);
            }

            // The logged item_name is the description of the last group in this success, not of
            // the matched group, and is empty when there are no groups or no description.
            ToolGroup lastGroup = (ToolGroup)kotlin.collections.CollectionsKt.lastOrNull((List)groups);
            if(lastGroup != null) {
               itemName = lastGroup.getDescription();
            }

            String name = itemName == null ? "" : itemName;
            Bundle bundle = com.bumptech.glide.c_2.e(new kotlin.Pair("item_name", name));
            vf.a_2.a().a.zzy("ASSIST_SUGGESTION_SHOW", bundle);
         }
      } else if(event instanceof AssistAnalyzed) {
         AssistAnalyzed analyzed = (AssistAnalyzed)event;

         while(true) {
            Object current = stateFlow.getValue();
            AssistantUiState currentState = (AssistantUiState)current;
            List groups = analyzed.groups;
            // The new groups replace the old ones, and the last flag is true exactly when analysis
            // returned none.
            AssistantUiState updatedState = currentState.copy(currentState.getOriginalUri(), groups, currentState.getSelectedToolGroup(), null, currentState.getApplyingToolMessage(), false, groups.isEmpty());
            if(stateFlow.compareAndSet(current, updatedState)) {
               break;
            }
         }

         vf.a_2.a().a.zzy("ASSIST_ANALYZE_SUCCEED", new Bundle());
         // An empty result is logged both as a success and as not found.
         if(analyzed.groups.isEmpty()) {
            vf.a_2.a().a.zzy("ASSIST_SUGGESTION_NOT_FOUND", new Bundle());
         }
      } else if(event instanceof AssistFailure) {
         while(true) {
            Object current = stateFlow.getValue();
            AssistantUiState state = (AssistantUiState)current;
            // Existing groups are kept and the error flag is forced true.
            if(stateFlow.compareAndSet(current, state.copy(state.getOriginalUri(), state.getToolGroups(), state.getSelectedToolGroup(), null, state.getApplyingToolMessage(), false, true))) {
               break;
            }
         }

         vf.a_2.a().a.zzy("ASSIST_ANALYZE_FAILED", new Bundle());
      } else {
         // Any other AssistEvent type is rejected with an exception.
         throw new kotlin.NoWhenBranchMatchedException();
      }

      return kotlin.Unit.INSTANCE;
   }
}
