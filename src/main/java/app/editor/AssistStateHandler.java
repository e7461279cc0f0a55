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
 * Coroutine body that folds one AssistEvent into toolGroupState: success merges groups, analysis
 * replaces them, and failure keeps them. Each branch also logs an analytics event.
 */
public final class AssistStateHandler extends en.j implements ln.p_2 {
   public Object result;
   public final EditorViewModel viewModel;

   public AssistStateHandler(EditorViewModel viewModel, cn.e_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final cn.e_2 create(Object value, cn.e_2 continuation) {
      AssistStateHandler handler = new AssistStateHandler(this.viewModel, continuation);
      handler.result = value;
      return handler;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      AssistStateHandler handler = (AssistStateHandler)this.create((AssistEvent)value, (cn.e_2)continuation);
      ym.c0_2 unit = ym.c0_2.a;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      dn.a_2 suspended = dn.a_2.COROUTINE_SUSPENDED;
      v8.f_2.A(outcome);
      AssistEvent event = (AssistEvent)this.result;
      boolean succeeded = event instanceof AssistSuccess;
      EditorViewModel viewModel = this.viewModel;
      iq.y1_2 stateFlow = viewModel.toolGroupState;
      if(succeeded) {
         iq.g1_2 uiState = viewModel.toolGroup;
         List currentGroups = ((AssistantUiState)((iq.y1_2)uiState.a).getValue()).toolGroups;
         // A null group list is swapped for a fallback, so the merge below never gets null.
         Collection existingGroups = (Collection)(currentGroups == null ? zm.v_2.a : currentGroups);
         AssistSuccess success = (AssistSuccess)event;
         ArrayList mergedGroups = zm.n_2.y0((Iterable)success.groups, existingGroups);

         while(true) {
            Object current = stateFlow.getValue();
            // Retries until j accepts the copy built from the value just read, so an update that
            // lands in between is never overwritten with stale fields. Mask 85 (bits 0, 2, 4, 6)
            // keeps those fields from current. Fields 1, 3 and 5 take mergedGroups, null and true.
            if(stateFlow.j(current, AssistantUiState.copy$default((AssistantUiState)current, null, mergedGroups, null, null, null, true, false, 85))) {
               break;
            }
         }

         // This reads the state after the update above. A tool group is auto-picked only when the
         // user has none selected.
         if(((AssistantUiState)((iq.y1_2)uiState.a).getValue()).selectedToolGroup == null) {
            Object groups = success.groups;
            ym.q_2 config = viewModel.lazyStickers;
            Float threshold = ((AiSuggestionConfig)config.getValue()).getThreshold();
            // A missing threshold becomes 1.0, so only tools with confidence of at least 1.0 can
            // match.
            float minConfidence = threshold != null ? threshold.floatValue() : 1.0F;
            boolean autoOpen = AppUtilsKt.orFalse(((AiSuggestionConfig)config.getValue()).getAutoOpenTool());
            Iterator groupIterator = ((Iterable)groups).iterator();
            String itemName;
            Object match;

            // first group holding any tool whose confidence reaches the threshold
            groupLoop:
            while(true) {
               boolean hasNext = groupIterator.hasNext();
               // Reset on every pass, so itemName stays null unless set from lastGroup below.
               itemName = null;
               if(!hasNext) {
                  match = null;
                  break;
               }

               match = groupIterator.next();
               ArrayList tools = ((ToolGroup)match).tools;
               if(tools.isEmpty()) {
                  continue;
               }

               Iterator toolIterator = tools.iterator();
               do {
                  if(!toolIterator.hasNext()) {
                     // This group has no tool at or above minConfidence, so the search moves to
                     // the next group. When none qualify, match ends as null.
                     continue groupLoop;
                  }
               } while(!(((ToolItem)toolIterator.next()).confidence >= minConfidence));
               break;
            }

            ToolGroup matchedGroup = (ToolGroup)match;
            if(autoOpen && matchedGroup != null) {
               viewModel.selectToolGroup(matchedGroup);
            }

            // item_name comes from the last group, not the matched one. It is "" when there is no
            // last group or its description is null.
            ToolGroup lastGroup = (ToolGroup)zm.n_2.i0((List)groups);
            if(lastGroup != null) {
               itemName = lastGroup.description;
            }

            String name = itemName == null ? "" : itemName;
            Bundle bundle = com.bumptech.glide.c_2.e(new ym.l_2("item_name", name));
            vf.a_2.a().a.zzy("ASSIST_SUGGESTION_SHOW", bundle);
         }
      } else if(event instanceof AssistAnalyzed) {
         AssistAnalyzed analyzed = (AssistAnalyzed)event;

         while(true) {
            Object current = stateFlow.getValue();
            AssistantUiState currentState = (AssistantUiState)current;
            List groups = analyzed.groups;
            // Mask 21 keeps fields 0, 2 and 4. Fields 1, 3, 5 and 6 take the new groups, null,
            // false and whether the list is empty.
            AssistantUiState updatedState = AssistantUiState.copy$default(currentState, null, groups, null, null, null, false, groups.isEmpty(), 21);
            if(stateFlow.j(current, updatedState)) {
               break;
            }
         }

         Bundle analyzeBundle = new Bundle();
         vf.a_2.a().a.zzy("ASSIST_ANALYZE_SUCCEED", analyzeBundle);
         if(analyzed.groups.isEmpty()) {
            Bundle notFoundBundle = new Bundle();
            vf.a_2.a().a.zzy("ASSIST_SUGGESTION_NOT_FOUND", notFoundBundle);
         }
      } else if(event instanceof AssistFailure) {
         while(true) {
            Object current = stateFlow.getValue();
            // Mask 23 also keeps field 1, so earlier groups survive a failure. Fields 3, 5 and 6
            // become null, false and true.
            if(stateFlow.j(current, AssistantUiState.copy$default((AssistantUiState)current, null, null, null, null, null, false, true, 23))) {
               break;
            }
         }

         Bundle failedBundle = new Bundle();
         vf.a_2.a().a.zzy("ASSIST_ANALYZE_FAILED", failedBundle);
      } else {
         // Any other AssistEvent type is rejected here instead of being ignored.
         throw new ab.h0_2(false, 19);
      }

      return ym.c0_2.a;
   }
}
