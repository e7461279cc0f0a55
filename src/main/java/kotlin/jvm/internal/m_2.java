/*
 * Collects unrelated static helpers behind one abstract class that also implements a metadata
 * decoder, whose p method checks the input buffer and hands it to the subclass's q. One group maps
 * a rectangle over laid-out text to a range of character offsets: A picks a segment finder and
 * scans lines, B tests the bidi runs and segments of one line, and x reads the per-character edge
 * table that B builds. Several Compose functions lay out an email sign-in screen (h, e, d),
 * layered bitmap drawing (g, f, b) and a template card (j), each following the composer's
 * restart-group and changed-bit protocol. Other helpers cover key dispatch below API 28, which
 * caches reflection lookups in the static fields a to d, along with color and number
 * interpolation, resource reading, and override and annotation lookups that report null arguments
 * through a. The static LayoutCache.last is shared by every call of v, so layout caches can be
 * reused across callers.
 */
package kotlin.jvm.internal;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.common.Metadata;

import app.auth.ComposeDispatcher;
import app.auth.ThunkAction;

import androidx.compose.foundation.layout.PaddingValues;

import com.facebook.internal.q0;

import app.editor.collector.UndoRedoState;

import descriptorimpl.ParameterDescriptor;

import node.LayoutCoordinator;

import platform.ComposeLocalDefaults;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import textfoundation.ClickableText;
import textfoundation.TextFieldStyle;

import navigation.AssetSelection;
import navigation.ButtonConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.Bidi;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import textsegments.ParagraphSegmenter;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;

import app.helpers.AppHelpers;

import androidx.compose.ui.text.TextStyle;

import ad.bridge.AutoAiToolBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.PassportTemplate;
import ixvelio.app.remove.melvovan.data.template.Template;

import material.WebServiceCall;
import androidx.compose.material3.TextFieldDefaults;
import material.ColorSchemes;
import material.TextFields;
import material.Texts;
import material.ThemeTypography;
import material.TypographyLocal;
import material.TextFieldColorsSpec;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocal;


import androidx.compose.foundation.ScrollState;

/**
 * Subclasses only have to supply q; every other method except p is static and needs no instance.
 */
public abstract class m_2 implements metadata.MetadataDecoder {
    // Whether the ActionBar.onMenuKeyEvent lookup has already run.
    public static boolean a;
    // Cached ActionBar.onMenuKeyEvent method, null when unavailable.
    public static Method b;
    // Whether the Dialog.mOnKeyListener lookup has already run.
    public static boolean c;
    // Cached Dialog.mOnKeyListener field, null when unavailable.
    public static Field d;
    public static androidx.compose.ui.graphics.vector.ImageVector e;

    // Returns the offset range of the segments that the predicate accepts inside the rectangle, or null.
    public static final int[] A(androidtext.TextLayoutInfo textLayoutInfo, Layout layout, AutoAiToolBinding manager, RectF rect,
            int granularity, gestures.RectPredicate predicate) {
        // The finder chosen here decides what counts as a segment for every later boundary call,
        // both in A's final widening and in B's per-run search.
        segmentfinder.PropertyDelegate propertyDelegate;
        // Granularity 1 uses ParagraphSegmenter over the same text and the layout's word iterator;
        // any other value uses IcuSegmenter on API 29 and later and SimpleSegmenter below that.
        if (granularity == 1) {
            propertyDelegate = new ParagraphSegmenter(24, textLayoutInfo.layout.getText(), textLayoutInfo.getWordIterator());
        } else {
            CharSequence text = textLayoutInfo.layout.getText();
            propertyDelegate = Build.VERSION.SDK_INT >= 29 ? new segmentfinder.IcuSegmenter(text, textLayoutInfo.textPaint)
                    : new segmentfinder.SimpleSegmenter(text);
        }
        // The line index comes from the rectangle top truncated to int. When the top lies below
        // that line's bottom, the first candidate is the next line, and if that is past the last
        // line nothing can be hit, so A returns null.
        int lineForVertical = layout.getLineForVertical((int) rect.top);
        if (rect.top > textLayoutInfo.getLineBottom(lineForVertical)) {
            lineForVertical++;
            if (lineForVertical >= textLayoutInfo.lineCount) {
                return null;
            }
        }
        int lineForVertical2 = layout.getLineForVertical((int) rect.bottom);
        if (lineForVertical2 == 0 && rect.bottom < textLayoutInfo.getLineTop(0)) {
            return null;
        }
        // Scans downward one line at a time until B finds an accepted segment start or the bottom
        // line is reached; lineForVertical is left at the line where the start was found, which
        // the end search below relies on.
        int startOffset = B(textLayoutInfo, layout, manager, lineForVertical, rect, propertyDelegate, predicate, true);
        for (; startOffset == -1 && lineForVertical < lineForVertical2; lineForVertical++, startOffset = B(textLayoutInfo,
                layout, manager, lineForVertical, rect, propertyDelegate, predicate, true)) {}
        if (startOffset == -1) {
            return null;
        }
        // The end search runs upward from the bottom line but stops at the start line, so the end
        // can never lie on a line above the one holding the start.
        int endOffset = B(textLayoutInfo, layout, manager, lineForVertical2, rect, propertyDelegate, predicate, false);
        for (; endOffset == -1 && lineForVertical < lineForVertical2; lineForVertical2--, endOffset = B(textLayoutInfo,
                layout, manager, lineForVertical2, rect, propertyDelegate, predicate, false)) {}
        if (endOffset == -1) {
            return null;
        }
        // Both ends are widened to segment boundaries: previousStartBoundary(start + 1) gives the
        // start of the segment containing start, and nextEndBoundary(end - 1) the end of the
        // segment containing the last character, so a partly covered segment is taken whole.
        return new int[]{propertyDelegate.previousStartBoundary(startOffset + 1), propertyDelegate.nextEndBoundary(endOffset - 1)};
    }

    // Finds the first (forward) or last (backward) offset on the line whose segment the predicate accepts.
    public static final int B(androidtext.TextLayoutInfo textLayoutInfo, Layout layout, AutoAiToolBinding manager, int line,
            RectF rect, segmentfinder.PropertyDelegate propertyDelegate, gestures.RectPredicate predicate, boolean forward) {
        // The line's vertical extent becomes the top and bottom of every candidate segment
        // rectangle tested below.
        int lineTop = layout.getLineTop(line);
        int lineBottom = layout.getLineBottom(line);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        // An empty line holds no characters to test, so it reports -1 and the caller moves to the
        // next line.
        if (lineStart == lineEnd) {
            return -1;
        }
        // Two floats per character: the left edge at the even index and the right edge at the odd
        // one, addressed as (offset - lineStart) * 2. For lineStart 10, offset 12 uses slots 4 and
        // 5.
        int size = (lineEnd - lineStart) * 2;
        float[] positions = new float[size];
        Layout textLayout = textLayoutInfo.layout;
        int offset = textLayout.getLineStart(line);
        int endOffset = textLayoutInfo.getLineEnd(line);
        // The table is sized from layout but filled from textLayoutInfo; if the latter reports a
        // longer line, the writes below would run past the array, so this rejects the call first.
        if (size < (endOffset - offset) * 2) {
            throw new IllegalArgumentException("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
        }
        textandroid.HorizontalPositions positionCache = new textandroid.HorizontalPositions(textLayoutInfo);
        int paragraphLtr;
        // A getParagraphDirection of 1 is the left-to-right direction in android.text.Layout; it
        // selects which pair of edge queries the loop below uses.
        if (textLayout.getParagraphDirection(line) == 1) {
            paragraphLtr = 1;
        } else {
            paragraphLtr = 0;
        }
        int index = 0;
        // The four branches cover paragraph direction times character direction and swap which
        // query feeds left and which feeds right, so that left is the smaller-x edge of each
        // character whatever its direction.
        for (; offset < endOffset; offset++) {
            boolean rtlChar = textLayout.isRtlCharAt(offset);
            float left;
            float right;
            if (paragraphLtr != 0 && !rtlChar) {
                left = positionCache.get(false, false, true, offset);
                right = positionCache.get(true, true, true, offset + 1);
            } else if (paragraphLtr != 0 && rtlChar) {
                right = positionCache.get(false, false, false, offset);
                left = positionCache.get(true, true, false, offset + 1);
            } else if (rtlChar) {
                right = positionCache.get(false, false, true, offset);
                left = positionCache.get(true, true, true, offset + 1);
            } else {
                left = positionCache.get(false, false, false, offset);
                right = positionCache.get(true, true, false, offset + 1);
            }
            positions[index] = left;
            positions[index + 1] = right;
            index += 2;
        }
        // Bidi runs come from manager's layout rather than textLayoutInfo's; offsets from both
        // must agree on this line for the positions indices below to hold.
        Layout managerLayout = (Layout) manager.layout;
        int runLineStart = managerLayout.getLineStart(line);
        int runLineEnd = managerLayout.getLineEnd(line);
        // createLineBidi takes offsets relative to the paragraph, so the line bounds are shifted
        // back by paragraphStart and each run start is shifted forward by runLineStart.
        int paragraph = manager.paragraphForOffset(runLineStart, false);
        int paragraphStart = manager.paragraphStart(paragraph);
        Bidi bidi = manager.paragraphBidi(paragraph);
        Bidi lineBidi;
        app.text.BidiRun[] runs;
        if (bidi != null && (lineBidi = bidi.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)) != null) {
            // An odd embedding level marks a right-to-left run: level 1 is RTL while levels 0 and
            // 2 are LTR.
            int runCount = lineBidi.getRunCount();
            runs = new app.text.BidiRun[runCount];
            for (int runIndex = 0; runIndex < runCount; runIndex++) {
                runs[runIndex] = new app.text.BidiRun(lineBidi.getRunStart(runIndex) + runLineStart,
                        lineBidi.getRunLimit(runIndex) + runLineStart, lineBidi.getRunLevel(runIndex) % 2 == 1);
            }
        } else {
            // With no paragraph Bidi, or when no line Bidi can be made, the whole line becomes one
            // run whose direction is that of its first character.
            runs = new app.text.BidiRun[]{new app.text.BidiRun(runLineStart, runLineEnd, managerLayout.isRtlCharAt(runLineStart))};
        }
        kotlin.ranges.IntProgression progression;
        // A forward search visits runs from index 0 upward to find the first hit; a backward
        // search goes from the last run down to 0 to find the last one.
        if (forward) {
            progression = new kotlin.ranges.IntRange(0, runs.length - 1);
        } else {
            int lastRun = runs.length - 1;
            progression = kotlin.ranges.IntProgression.Companion.fromClosedRange(lastRun, 0, -1);
        }
        int runIndex = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        // Guards against an empty progression; both branches above build at least one run, so the
        // loop is entered whenever that holds.
        if (step > 0 && runIndex <= last || step < 0 && last <= runIndex) {
            while (true) {
                app.text.BidiRun run = runs[runIndex];
                boolean runRtl = run.isRtl;
                int start = run.start;
                int end = run.end;
                float runLeft;
                // An RTL run's left edge belongs to its last character and its right edge to its
                // first, which these two lookups follow.
                if (runRtl) {
                    runLeft = positions[(end - 1 - lineStart) * 2];
                } else {
                    runLeft = positions[(start - lineStart) * 2];
                }
                float runRight;
                if (runRtl) {
                    runRight = x(start, lineStart, positions);
                } else {
                    runRight = x(end - 1, lineStart, positions);
                }
                boolean rtl = run.isRtl;
                // Leaving this block through break resolve skips the start = -1 reset, so start
                // then carries the found offset out to the return check below.
                resolve: {
                    if (forward) {
                        float left = rect.left;
                        // The run is tested only when its horizontal span meets the rectangle;
                        // otherwise control falls through to start = -1 and the next run is tried.
                        if (runRight >= left) {
                            float right = rect.right;
                            if (runLeft <= right) {
                                int boundary;
                                // If the rectangle already covers the run's leading edge, the
                                // search starts at the run start; otherwise a binary search finds
                                // the character under the rectangle's leading edge.
                                if (!rtl && left <= runLeft || rtl && right >= runRight) {
                                    boundary = start;
                                } else {
                                    int low = start;
                                    boundary = end;
                                    // The binary search narrows low and boundary until they are
                                    // adjacent. Example: an LTR run 10 to 15 with lefts 0, 10, 20,
                                    // 30, 40 and rect.left 35 ends with low 13 and boundary 14;
                                    // LTR keeps low, the character spanning 30 to 40 that holds
                                    // 35.
                                    while (boundary - low > 1) {
                                        int mid = (boundary + low) / 2;
                                        float position = positions[(mid - lineStart) * 2];
                                        if (!rtl && position > rect.left || rtl && position < rect.right) {
                                            boundary = mid;
                                        } else {
                                            low = mid;
                                        }
                                    }
                                    // For RTL the upper bound is kept instead, since offsets grow
                                    // leftward there.
                                    if (!rtl) {
                                        boundary = low;
                                    }
                                }
                                // Snaps the found offset to its enclosing segment: the next end
                                // boundary, then that end's previous start. A result of -1 means
                                // no segment follows, and the run yields nothing.
                                int segmentEnd = propertyDelegate.nextEndBoundary(boundary);
                                if (segmentEnd != -1) {
                                    int segmentStart = propertyDelegate.previousStartBoundary(segmentEnd);
                                    // The segment is clipped to the run: a start inside the run
                                    // replaces the run start, and an end past the run is cut to
                                    // the run end.
                                    if (segmentStart < end) {
                                        if (segmentStart >= start) {
                                            start = segmentStart;
                                        }
                                        if (segmentEnd > end) {
                                            segmentEnd = end;
                                        }
                                        // Only left and right change per segment; top and bottom
                                        // stay at the line's extent for every candidate.
                                        RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                        while (true) {
                                            segmentRect.left = rtl ? positions[(segmentEnd - 1 - lineStart) * 2]
                                                    : positions[(start - lineStart) * 2];
                                            float rightEdge;
                                            if (rtl) {
                                                rightEdge = x(start, lineStart, positions);
                                            } else {
                                                // segmentEnd is exclusive, so it steps back to the
                                                // last character before its right edge is read; the
                                                // next iteration reassigns it from nextEndBoundary.
                                                segmentEnd--;
                                                rightEdge = x(segmentEnd, lineStart, positions);
                                            }
                                            segmentRect.right = rightEdge;
                                            // The predicate decides acceptance from the segment
                                            // rectangle and the query rectangle; on the first
                                            // accepted segment, start holds that segment's first
                                            // offset.
                                            if ((Boolean) predicate.invoke(segmentRect, rect)) {
                                                break resolve;
                                            }
                                            // Moves to the next segment start; running out of
                                            // segments or past the run end ends the search in this
                                            // run.
                                            start = propertyDelegate.nextStartBoundary(start);
                                            if (start == -1 || start >= end) {
                                                break;
                                            }
                                            segmentEnd = propertyDelegate.nextEndBoundary(start);
                                            if (segmentEnd > end) {
                                                segmentEnd = end;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        start = -1;
                    } else {
                        float left = rect.left;
                        if (runRight >= left) {
                            float right = rect.right;
                            if (runLeft <= right) {
                                int boundary;
                                // Mirror of the forward case: if the rectangle covers the run's
                                // trailing edge the search starts at its last character, otherwise
                                // binary search finds the character under the rectangle's trailing
                                // edge, keeping high for RTL and low for LTR.
                                if (!rtl && right >= runRight || rtl && left <= runLeft) {
                                    boundary = end - 1;
                                } else {
                                    int low = start;
                                    int high = end;
                                    while (high - low > 1) {
                                        int mid = (high + low) / 2;
                                        float position = positions[(mid - lineStart) * 2];
                                        if (!rtl && position > rect.right || rtl && position < rect.left) {
                                            high = mid;
                                            continue;
                                        }
                                        low = mid;
                                    }
                                    boundary = rtl ? high : low;
                                }
                                // previousStartBoundary(boundary + 1) yields the start of the
                                // segment holding boundary, and nextEndBoundary then its end; a
                                // segment ending at or before the run start is skipped.
                                int segmentStart = propertyDelegate.previousStartBoundary(boundary + 1);
                                if (segmentStart != -1) {
                                    int segmentEnd = propertyDelegate.nextEndBoundary(segmentStart);
                                    if (segmentEnd > start) {
                                        if (segmentStart < start) {
                                            segmentStart = start;
                                        }
                                        // end is cut to the segment end only when that lies inside
                                        // the run, while segmentStart was raised to the run start
                                        // above.
                                        if (segmentEnd <= end) {
                                            end = segmentEnd;
                                        }
                                        RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                        while (true) {
                                            segmentRect.left = rtl ? positions[(end - 1 - lineStart) * 2]
                                                    : positions[(segmentStart - lineStart) * 2];
                                            segmentRect.right = rtl ? x(segmentStart, lineStart, positions)
                                                    : x(end - 1, lineStart, positions);
                                            // On acceptance the exclusive segment end becomes the
                                            // result by being stored in start, which A treats as
                                            // an end offset.
                                            if ((Boolean) predicate.invoke(segmentRect, rect)) {
                                                start = end;
                                                break resolve;
                                            }
                                            // Steps back one segment; once the end reaches the run
                                            // start or no earlier end exists, the run is
                                            // exhausted.
                                            end = propertyDelegate.previousEndBoundary(end);
                                            if (end == -1 || end <= start) {
                                                break;
                                            }
                                            segmentStart = propertyDelegate.previousStartBoundary(end);
                                            if (segmentStart < start) {
                                                segmentStart = start;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        start = -1;
                    }
                }
                // A non-negative offset ends the scan; otherwise the next run in the chosen
                // direction is tried, and -1 is returned once the last run also fails.
                if (start >= 0) {
                    return start;
                }
                if (runIndex == last) {
                    return -1;
                }
                runIndex += step;
            }
        }
        return -1;
    }

    /**
     * Looks up a string resource by its entry name in the app's own package. getIdentifier returns
     * 0 for an unknown name and getString then throws; that exception, like any other, is caught,
     * so the method returns null instead. The context itself must not be null.
     */
    public static final String C(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = null;
        try {
            string = context.getResources()
                    .getString(context.getResources().getIdentifier(str, "string", context.getPackageName()));
        } catch (Exception ignored) {}
        return string;
    }

    // 64-bit FNV-1a hash of the characters.
    public static long D(CharSequence charSequence) {
        // A null sequence hashes to 0, while the empty sequence returns the starting constant
        // unchanged, so the two stay distinct.
        if (charSequence == null) {
            return 0L;
        }
        int length = charSequence.length();
        long hash = -3750763034362895579L;
        // Each UTF-16 char is XORed in whole and then multiplied; the product wraps modulo 2^64,
        // which the hash relies on.
        for (int i = 0; i < length; i++) {
            hash = (hash ^ charSequence.charAt(i)) * 1099511628211L;
        }
        return hash;
    }

    // Index of the byte string within the first 1024 bytes of the source, or -1.
    public static final long E(okio.BufferedSource bufferedSource, okio.ByteString byteString) {
        // An empty pattern cannot be searched for, so it throws IllegalArgumentException instead
        // of returning 0.
        byte[] data = byteString.toByteArray();
        if (data.length <= 0) {
            throw new IllegalArgumentException("bytes is empty");
        }
        byte first = data[0];
        // Upper bound for a match start, chosen so the whole pattern fits in the first 1024 bytes;
        // for a 4-byte pattern, starts 0 through 1019 are tried. A pattern of 1024 bytes or more
        // gives a limit of 0 or less, and the loop never runs.
        long limit = 1024L - data.length;
        long indexOf;
        for (long from = 0L; from < limit; from = 1L + indexOf) {
            // Finds the next occurrence of the first byte and then compares the whole pattern
            // there; -1 from indexOf ends the search at once, and a failed compare resumes one
            // byte later.
            indexOf = bufferedSource.indexOf(first, from, limit);
            if (indexOf == -1L || bufferedSource.rangeEquals(indexOf, byteString)) {
                return indexOf;
            }
        }
        return -1L;
    }

    /**
     * Answers whether the named WebView feature is available through either the framework or the
     * WebView package; an unknown name throws RuntimeException instead of returning false.
     */
    public static boolean F(String str) {
        androidx.webkit.internal.ApiFeature firstFeature = androidx.webkit.internal.WebViewFeatureInternal.FIRST_FEATURE;
        Collection features = Collections.unmodifiableSet(androidx.webkit.internal.ApiFeature.VALUES);
        HashSet matching = new HashSet<>();
        // Several entries may share a name, so all matches are gathered first and the feature
        // counts as supported when any one of them is.
        for (androidx.webkit.internal.ConditionallySupportedFeature feature : (Collection<androidx.webkit.internal.ConditionallySupportedFeature>) features) {
            if (((androidx.webkit.internal.ApiFeature) feature).name.equals(str)) {
                matching.add(feature);
            }
        }
        if (matching.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(str));
        }
        for (androidx.webkit.internal.ConditionallySupportedFeature feature : (HashSet<androidx.webkit.internal.ConditionallySupportedFeature>) matching) {
            androidx.webkit.internal.ApiFeature apiFeature = (androidx.webkit.internal.ApiFeature) feature;
            if (apiFeature.isSupportedByFramework() || apiFeature.isSupportedByWebView()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear interpolation with no clamping: fraction 0 gives start and 1 gives stop. Example:
     * start 10, stop 20, fraction 0.25 gives 5 + 7.5 = 12.5.
     */
    public static final float G(float start, float stop, float fraction) {
        return fraction * stop + (1 - fraction) * start;
    }

    /**
     * Integer interpolation rounded half up by Math.round on a double, then narrowed from long to
     * int; fraction 0.5 from 0 to 255 gives round(127.5) = 128.
     */
    public static final int H(float fraction, int start, int stop) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    /**
     * Builds navigation options by letting the callback fill a fresh AssetSelection and then
     * copying its fields into that selection's ButtonConfig. The callback must run first because
     * the copies read what it set; saveState is forced to false whatever the callback did.
     */
    public static final androidx.navigation.NavOptions I(kotlin.jvm.functions.Function1 dialogCallback) {
        AssetSelection assetSelection = new AssetSelection();
        dialogCallback.invoke(assetSelection);
        boolean singleTop = assetSelection.singleTop;
        ButtonConfig buttonConfig = assetSelection.config;
        buttonConfig.singleTop = singleTop;
        buttonConfig.restoreState = assetSelection.restoreState;
        int targetId = assetSelection.targetId;
        boolean inclusive = assetSelection.inclusive;
        buttonConfig.targetId = targetId;
        buttonConfig.saveState = false;
        buttonConfig.inclusive = inclusive;
        return buttonConfig.build();
    }

    /**
     * Forwards the insets to the given listener with the fragment container as the view; a null
     * result from the listener becomes an exception rather than being returned.
     */
    public static WindowInsets J(View.OnApplyWindowInsetsListener onApplyWindowInsetsListener,
            FragmentContainerView fragmentContainerView, WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(onApplyWindowInsetsListener, "onApplyWindowInsetsListener");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        WindowInsets applied = onApplyWindowInsetsListener.onApplyWindowInsets(fragmentContainerView, windowInsets);
        Intrinsics.checkNotNullExpressionValue(applied, "onApplyWindowInsetsListe\u2026lyWindowInsets(v, insets)");
        return applied;
    }

    /**
     * Reads a whole raw resource as UTF-8 text through a buffered reader of 8192 characters.
     */
    public static final String K(Resources resources, int resId) {
        InputStream inputStream = resources.openRawResource(resId);
        Intrinsics.checkNotNullExpressionValue(inputStream, "openRawResource(...)");
        Charset charset = kotlin.text.Charsets.UTF_8;
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String content;
        try {
            content = kotlin.io.TextStreamsKt.readText(bufferedReader);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                kotlin.io.CloseableKt.closeFinally(bufferedReader, error);
            }
        }
        // On success the reader is closed with no pending error, so a close failure here
        // propagates to the caller.
        kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
        return content;
    }

    /**
     * Wraps the owner's annotations in LazyAnnotations bound to manager, passing false as the
     * third argument.
     */
    public static final javaannotations.LazyAnnotations L(AutoAiToolBinding manager,
            javastructure.AnnotationsOwner annotationsOwner) {
        Intrinsics.checkNotNullParameter(manager, "<this>");
        Intrinsics.checkNotNullParameter(annotationsOwner, "annotationsOwner");
        return new javaannotations.LazyAnnotations(manager, annotationsOwner, false);
    }

    /**
     * Resolves overrides for one member name and gathers the results in insertion order. Each null
     * argument is reported through a with its own code, for example 12 for name and 17 for
     * overridingUtil; the throw null after each call is never reached because a always throws.
     */
    public static LinkedHashSet M(names.Name name, Collection collection, Collection collection2,
            descriptors.ClassDescriptor classDescriptor, reporting.ErrorReporter errorReporter,
            overrides.OverridingUtil overridingUtil, boolean isStatic) {
        if (name == null) {
            a(12);
            throw null;
        }
        if (collection == null) {
            a(13);
            throw null;
        }
        if (classDescriptor == null) {
            a(15);
            throw null;
        }
        if (errorReporter == null) {
            a(16);
            throw null;
        }
        if (overridingUtil == null) {
            a(17);
            throw null;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        // The collector is built over linkedHashSet, errorReporter and isStatic; whatever it adds
        // during generateOverrides is what the method returns.
        overridingUtil.generateOverrides(name, collection, collection2, classDescriptor,
                new javacomponents.MembersCollector(errorReporter, linkedHashSet, isStatic));
        return linkedHashSet;
    }

    /**
     * Non-static variant: its checks use codes 0 and 3 to 5, which a reports under
     * resolveOverridesForNonStaticMembers, then it delegates to M with isStatic false.
     */
    public static LinkedHashSet N(names.Name name, AbstractCollection abstractCollection, Collection collection,
            descriptors.ClassDescriptor classDescriptor, reporting.ErrorReporter errorReporter,
            overrides.OverridingUtil overridingUtil) {
        if (name == null) {
            a(0);
            throw null;
        }
        if (classDescriptor == null) {
            a(3);
            throw null;
        }
        if (errorReporter == null) {
            a(4);
            throw null;
        }
        if (overridingUtil == null) {
            a(5);
            throw null;
        }
        return M(name, abstractCollection, collection, classDescriptor, errorReporter, overridingUtil, false);
    }

    /**
     * Static variant: codes 6, 7 and 9 to 11 name resolveOverridesForStaticMembers in the message,
     * and delegation passes isStatic true with the ErrorReporterHolder as the reporter.
     */
    public static LinkedHashSet O(names.Name name, Collection collection, AbstractCollection abstractCollection,
            descriptors.ClassDescriptor classDescriptor, javaload.ErrorReporterHolder errorReporterHolder,
            overrides.OverridingUtil overridingUtil) {
        if (name == null) {
            a(6);
            throw null;
        }
        if (collection == null) {
            a(7);
            throw null;
        }
        if (classDescriptor == null) {
            a(9);
            throw null;
        }
        if (errorReporterHolder == null) {
            a(10);
            throw null;
        }
        if (overridingUtil == null) {
            a(11);
            throw null;
        }
        return M(name, collection, abstractCollection, classDescriptor, errorReporterHolder, overridingUtil, true);
    }

    /**
     * Maps value in 0 to range onto 0 to stop. The ratio value / range, or 0 when range is 0 so no
     * division by zero happens, goes through q0.s with bounds 0 and 1 before scaling; the (1 -
     * fraction) * 0 term adds nothing.
     */
    public static final float P(float range, float value, float stop) {
        float span = range - 0.0F;
        float fraction = q0.s(span == 0.0F ? 0.0F : (value - 0.0F) / span, 0.0F, 1.0F);
        return fraction * stop + (1 - fraction) * 0.0F;
    }

    /**
     * Asks the nearest ancestor of the bring-into-view kind to show the given rectangle of this
     * node, using a DefaultChildNode over this node when none exists. A detached node does nothing
     * and returns Unit; a suspended call returns COROUTINE_SUSPENDED so the coroutine can resume
     * later, and any other outcome is reported as Unit.
     */
    public static final Object Q(node.NodeCoordinator nodeCoordinator, geometry.DensityContext rect,
            kotlin.coroutines.Continuation continuation) {
        boolean attached = ((ui.LayoutNode) nodeCoordinator).node.isAttached;
        Object result = kotlin.Unit.INSTANCE;
        if (attached) {
            // The coordinator is required before the ancestor lookup; it is both the child passed
            // to bringChildIntoView and captured with rect in the ProxyCallback.
            LayoutCoordinator coordinator = node.NodeChainUtils.requireCoordinator(nodeCoordinator);
            relocation.ChildNode parent;
            if (!((ui.LayoutNode) nodeCoordinator).node.isAttached) {
                parent = null;
            } else {
                relocation.ChildNode found = (relocation.ChildNode) traversal.ClassResolver.findAncestor(nodeCoordinator,
                        relocation.NodeKinds.BRING_INTO_VIEW);
                parent = found == null ? new relocation.DefaultChildNode(nodeCoordinator) : found;
            }
            if (parent != null) {
                Object outcome = parent.bringChildIntoView(coordinator, new providers.ProxyCallback(13, rect, coordinator),
                        continuation);
                if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = outcome;
                }
            }
        }
        return result;
    }

    /**
     * Opens a mail composer addressed to the support mailbox, with the subject prefixed by
     * "[Android] " and a body footer giving the app label, device model, Android release and
     * default locale.
     */
    public static final void R(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The footer gets the PRO marker only when isAlwaysEnabled returns true and an empty
        // string otherwise.
        String proLabel = ix.AppUtilsKt.isAlwaysEnabled() ? "PRO" : "";
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a bare mailto: URI targets apps that handle mail, while the recipient goes
        // in EXTRA_EMAIL rather than in the URI.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "[Android] ".concat(str));
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        Locale locale = Locale.getDefault();
        intent.putExtra("android.intent.extra.TEXT",
                strings.JvmTypes.builderOf("\n\n\n-------------\nIxveLio 7.4.0 ", proLabel, ", ", model, ", Android ")
                        .append(release).append(", ").append(locale).toString());
        // resolveActivity is checked first because startActivity throws ActivityNotFoundException
        // when nothing matches; in that case nothing is started and the message is handed to
        // tree.d instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            kx.b_2 tree = kx.c_2.a;
            tree.i("LogService");
            tree.d(null, "Cannot open mail client");
        }
    }

    /**
     * Resolves a size limit to a float: a LimitValue gives its own value, and any other limit
     * depends on the side's ordinal.
     */
    public static final float S(q0 limit, sizing.LimitSide limitSide) {
        if (limit instanceof sizing.LimitValue) {
            return ((sizing.LimitValue) limit).value;
        }
        int ordinal = limitSide.ordinal();
        float result;
        // Ordinal 0 gives Float.MIN_VALUE, the smallest positive float rather than a negative
        // number, ordinal 1 gives Float.MAX_VALUE, and any other ordinal throws
        // ConversionException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new ab.ConversionException(false, 19);
            }
            result = Float.MAX_VALUE;
        } else {
            result = Float.MIN_VALUE;
        }
        return result;
    }

    /**
     * Copies the editor snapshot's current values into a new UndoRedoState. The template must be
     * set, since checkNotNull throws on null; the other getters are passed in the constructor's
     * order, with getBorderWidth and getCornerRadius filling the third and fourth slots.
     */
    public static final UndoRedoState T(app.editor.collector.PhotoCollageState editorSnapshot) {
        Intrinsics.checkNotNullParameter(editorSnapshot, "<this>");
        Template template = editorSnapshot.getTemplate();
        Intrinsics.checkNotNull(template);
        ixvelio.app.remove.screen.editor.adjustment.AdjustState adjustment = editorSnapshot.getAdjustState();
        List layers = editorSnapshot.getTransforms();
        ixvelio.app.remove.screen.photocollage.bottommenu.layout.PhotoCollageRatioItem collageLayout = editorSnapshot.getRatio();
        float canvasWidth = editorSnapshot.getBorderWidth();
        float canvasHeight = editorSnapshot.getCornerRadius();
        app.editor.collector.Background background = editorSnapshot.getBackground();
        app.editor.FilterState effect = editorSnapshot.getFilterState();
        return new UndoRedoState(collageLayout, template, canvasWidth, canvasHeight, background, effect, adjustment, layers);
    }

    // Throws the not-null violation for the given argument slot.
    public static void a(int i) {
        // Code 18 is the only return-value case: it uses the two-argument format and ends in
        // IllegalStateException, while every other code names a parameter and ends in
        // IllegalArgumentException.
        String format = i != 18 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[i != 18 ? 3 : 2];
        // The first switch picks the parameter name, with codes grouped by position across the
        // three resolve methods; 0, 6, 12 and 19 fall to the default name. For example, code 9
        // builds classDescriptor, the class path and resolveOverridesForStaticMembers.
        switch (i) {
            case 1:
            case 7:
            case 13:
                args[0] = "membersFromSupertypes";
                break;
            case 2:
            case 8:
            case 14:
                args[0] = "membersFromCurrent";
                break;
            case 3:
            case 9:
            case 15:
                args[0] = "classDescriptor";
                break;
            case 4:
            case 10:
            case 16:
                args[0] = "errorReporter";
                break;
            case 5:
            case 11:
            case 17:
                args[0] = "overridingUtil";
                break;
            case 18:
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
                break;
            case 20:
                args[0] = "annotationClass";
                break;
            default:
                args[0] = "name";
                break;
        }
        if (i != 18) {
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
        } else {
            args[1] = "resolveOverrides";
        }
        // The second switch picks the method: 6 to 11 the static one, 12 to 17 the shared
        // resolveOverrides, 19 and 20 the annotation lookup, 18 none since its method name already
        // sits in args[1], and 0 to 5 fall to the non-static name.
        switch (i) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                args[2] = "resolveOverridesForStaticMembers";
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                args[2] = "resolveOverrides";
                break;
            case 18:
                break;
            case 19:
            case 20:
                args[2] = "getAnnotationParameterByName";
                break;
            default:
                args[2] = "resolveOverridesForNonStaticMembers";
                break;
        }
        String message = String.format(format, args);
        throw i != 18 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Draws a foreground and a background bitmap inside a Surface with the resolved alignment,
     * attaching semantics only when a content description exists. It uses the composer's changed
     * bits to skip unchanged calls, a defaults block for the optional arguments, and a restart
     * lambda that carries the arguments.
     */
    public static final void b(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.ImageBitmap foreground, androidx.compose.ui.graphics.ImageBitmap background,
            kotlin.jvm.functions.Function0 action, androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, String contentDescription,
            float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int filterQuality, kotlin.jvm.functions.Function1 dialogCallback,
            androidx.compose.runtime.Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-987858855);
        int changedBit = 4;
        int dirty;
        // Each parameter owns three bits of changed; when they are zero the composer is asked, and
        // the answer is 4 for changed or 2 for unchanged in that parameter's position, so 4 and 2
        // here, then 32 and 16, then 256 and 128.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(foreground) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(background) ? 256 : 128;
        }
        // The alignment slot is filled with 0x6000 rather than queried, and the constants ORed in
        // below do the same for other slots that are never asked.
        int dirtyWithScale = ((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(action) ? 2048 : 1024) : dirty) | 0x6000;
        if ((0x30000 & changed) == 0) {
            dirtyWithScale |= composer.changed(contentScale) ? 131072 : 65536;
        }
        int dirtyAll = 0x6d80000 | dirtyWithScale;
        if ((0x30000000 & changed) == 0) {
            dirtyAll = 0x16d80000 | dirtyWithScale;
        }
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (!composer.changedInstance(dialogCallback) ? 2 : changedBit) : changed1;
        androidx.compose.ui.Alignment resolvedAlignment;
        String resolvedDescription;
        androidx.compose.ui.graphics.ColorFilter resolvedFilter;
        // The body is skipped only when every checked slot reports unchanged and the composer is
        // skipping; the given alignment, description and filter are then kept for the restart
        // lambda.
        if ((0x12492493 & dirtyAll) == 306783378 && (dirty1 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedAlignment = alignment;
            resolvedDescription = contentDescription;
            resolvedFilter = colorFilter;
        } else {
            composer.startDefaults();
            int one = 1;
            int dirtyDefaults;
            // Bit 0 of changed with valid defaults means the defaults were already applied, so the
            // given alignment, description and filter stand. Otherwise alignment becomes center,
            // filterQuality 1, alpha 1, and filter and description null.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyDefaults = dirtyAll & 0x8fffffff;
                resolvedAlignment = alignment;
                resolvedDescription = contentDescription;
                resolvedFilter = colorFilter;
            } else {
                resolvedAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
                filterQuality = 1;
                dirtyDefaults = 0x8fffffff & dirtyAll;
                resolvedFilter = null;
                alpha = 1.0F;
                resolvedDescription = null;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1057145446);
            androidx.compose.ui.Modifier semanticsModifier = androidx.compose.ui.Modifier.Companion;
            if (resolvedDescription != null) {
                composer.startReplaceGroup(-1057143591);
                // The description's three bits under 0x380000 equal 0x100000 only when it changed;
                // then, or when nothing is remembered yet, a new semantics lambda is stored.
                int descriptionChanged = (0x380000 & dirtyDefaults) != 1048576 ? 0 : one;
                Object remembered = composer.rememberedValue();
                if (descriptionChanged != 0 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new app.auth.CallbackDispatcher(resolvedDescription, 6);
                    composer.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function1 semanticsBlock = (kotlin.jvm.functions.Function1) remembered;
                composer.endReplaceGroup();
                semanticsModifier = semantics.SemanticsProvider.semantics(semanticsModifier, false, semanticsBlock);
            }
            composer.endReplaceGroup();
            // The content lambda captures both bitmaps, scale, both callbacks, alpha, filter and
            // quality. The alignment's bits are shifted right by 9, from 0xE000 to 0x70, so they
            // land in Surface's second slot, which receives resolvedAlignment.
            layout.Surface.show(modifier.then(semanticsModifier), resolvedAlignment, false,
                    e1.e_2.c(186284847, new bitmaplayer.SurveyOptionLambda(foreground,
                            contentScale, action, dialogCallback, background, alpha, resolvedFilter, filterQuality), composer),
                    composer, dirtyDefaults >> 9 & 0x70 | 0xc00, 4);
        }
        // When a scope is returned, it stores a lambda that calls b again with the same arguments
        // and the original changed flags.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new bitmaplayer.LayerRestart(modifier, foreground, background, action, resolvedAlignment,
                    contentScale, resolvedDescription, alpha, resolvedFilter, filterQuality, dialogCallback, changed, changed1));
        }
    }

    // sRGB component to linear.
    public static float c(float f) {
        // Example: 0.5 becomes ((0.5 + 0.055) / 1.055) ^ 2.4, about 0.214; at or below 0.04045 the
        // curve is the straight line f / 12.92.
        return f <= 0.04045F ? f / 12.92F : (float) Math.pow((f + 0.055F) / 1.055F, 2.4000000953674316);
    }

    /**
     * Renders an email field with a submit button in a column. The address counts as valid only
     * when it is non-empty and matches Patterns.EMAIL_ADDRESS; that flag colors the border, shows
     * the error line and enables the button.
     */
    public static final void d(String email, kotlin.jvm.functions.Function1 onEmailChanged, kotlin.jvm.functions.Function0 onButtonClick,
            boolean isSubmitting, boolean isEmailSent, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onEmailChanged, "onEmailChanged");
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        composer.startRestartGroup(1489454106);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(email) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onEmailChanged) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onButtonClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(isSubmitting) ? 2048 : 1024;
        }
        // The isEmailSent slot is read like the others, while the modifier slot is filled with
        // 0x30000 instead of being queried.
        int dirtyAll = 0x30000 | ((changed & 0x6000) == 0 ? dirty | (composer.changed(isEmailSent) ? 16384 : 8192) : dirty);
        androidx.compose.ui.Modifier resolvedModifier;
        // 0x12493 selects bit 0 and the unchanged bit of each of the six slots; 74898 is that mask
        // with bit 0 clear, so only when all six report unchanged, on a skipping composer, is the
        // body skipped.
        if ((0x12493 & dirtyAll) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.d_2.a;
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.c_2.i(fillWidth, 16, 0.0F, 2);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                    androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = com.facebook.appevents.m_2.t(padded, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = node.NodeOps.factory;
            // Creates the column's layout node on first composition and reuses it afterwards; the
            // updaters below push measure policy, locals, key hash and modifier into it, and
            // endNode closes it at the end.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            runtime.Updaters.set(measurePolicy, node.NodeOps.setMeasurePolicy, composer);
            runtime.Updaters.set(localMap, node.NodeOps.setLocals, composer);
            Object setKeyHash = node.NodeOps.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged node skips that update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composehelpers.KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash);
            }
            runtime.Updaters.set(materialized, node.NodeOps.setModifier, composer);
            boolean isValidEmail;
            if (email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                isValidEmail = true;
            } else {
                isValidEmail = false;
            }
            composer.startReplaceGroup(-2053366194);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The FocusRequester is created once and kept for this call site; nothing keys it, so
            // later recompositions reuse the same instance.
            if (remembered == empty) {
                remembered = new androidx.compose.ui.focus.FocusRequester();
                composer.updateRememberedValue(remembered);
            }
            androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) remembered;
            composer.endReplaceGroup();
            SoftwareKeyboardController launchInfo = (SoftwareKeyboardController) composer.consume(ComposeLocalDefaults.LOCAL_KEYBOARD);
            TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
            long transparent = graphics.Colors.TRANSPARENT;
            long unspecified = graphics.Colors.UNSPECIFIED;
            material.TypographyHolder typographyHolder = (material.TypographyHolder) composer.consume(ColorSchemes.LOCAL);
            // The default text field colors are built once and cached on the theme holder; later
            // calls with the same holder reuse the cached spec and skip all the token lookups.
            TextFieldColorsSpec cached = typographyHolder.textFieldColorsCache;
            composer.startReplaceGroup(27085453);
            if (cached == null) {
                cached = new TextFieldColorsSpec(ColorSchemes.fromToken(typographyHolder, 18),
                        ColorSchemes.fromToken(typographyHolder, 18),
                        graphics.Colors.withAlpha(ColorSchemes.fromToken(typographyHolder, 18), 0.38F, 14),
                        ColorSchemes.fromToken(typographyHolder, 18), ColorSchemes.fromToken(typographyHolder, 39),
                        ColorSchemes.fromToken(typographyHolder, 39), ColorSchemes.fromToken(typographyHolder, 39),
                        ColorSchemes.fromToken(typographyHolder, 39), ColorSchemes.fromToken(typographyHolder, 26),
                        ColorSchemes.fromToken(typographyHolder, 2),
                        (TextSelectionColors) composer.consume(TextSelectionColorsKt.getLocalTextSelectionColors()),
                        ColorSchemes.fromToken(typographyHolder, 26), ColorSchemes.fromToken(typographyHolder, 19),
                        graphics.Colors.withAlpha(ColorSchemes.fromToken(typographyHolder, 18), 0.38F, 14),
                        ColorSchemes.fromToken(typographyHolder, 2), ColorSchemes.fromToken(typographyHolder, 19),
                        ColorSchemes.fromToken(typographyHolder, 19),
                        graphics.Colors.withAlpha(ColorSchemes.fromToken(typographyHolder, 18), 0.38F, 14),
                        ColorSchemes.fromToken(typographyHolder, 19), ColorSchemes.fromToken(typographyHolder, 19),
                        ColorSchemes.fromToken(typographyHolder, 19),
                        graphics.Colors.withAlpha(ColorSchemes.fromToken(typographyHolder, 18), 0.38F, 14),
                        ColorSchemes.fromToken(typographyHolder, 2), ColorSchemes.fromToken(typographyHolder, 26),
                        ColorSchemes.fromToken(typographyHolder, 19),
                        graphics.Colors.withAlpha(ColorSchemes.fromToken(typographyHolder, 18), 0.38F, 14),
                        ColorSchemes.fromToken(typographyHolder, 2), ColorSchemes.fromToken(typographyHolder, 19),
                        ColorSchemes.fromToken(typographyHolder, 19),
                        graphics.Colors.withAlpha(ColorSchemes.fromToken(typographyHolder, 18), 0.38F, 14),
                        ColorSchemes.fromToken(typographyHolder, 19), ColorSchemes.fromToken(typographyHolder, 19),
                        ColorSchemes.fromToken(typographyHolder, 19),
                        graphics.Colors.withAlpha(ColorSchemes.fromToken(typographyHolder, 18), 0.38F, 14),
                        ColorSchemes.fromToken(typographyHolder, 2), ColorSchemes.fromToken(typographyHolder, 19),
                        ColorSchemes.fromToken(typographyHolder, 19),
                        graphics.Colors.withAlpha(ColorSchemes.fromToken(typographyHolder, 19), 0.38F, 14),
                        ColorSchemes.fromToken(typographyHolder, 19), ColorSchemes.fromToken(typographyHolder, 19),
                        ColorSchemes.fromToken(typographyHolder, 19),
                        graphics.Colors.withAlpha(ColorSchemes.fromToken(typographyHolder, 19), 0.38F, 14),
                        ColorSchemes.fromToken(typographyHolder, 19));
                typographyHolder.textFieldColorsCache = cached;
            }
            composer.endReplaceGroup();
            // 16L marks an unspecified color, which falls back to the cached default.
            long focusedTextColor = unspecified != 16L ? unspecified : cached.focusedTextColor;
            long unfocusedTextColor = unspecified != 16L ? unspecified : cached.unfocusedTextColor;
            long disabledTextColor = unspecified != 16L ? unspecified : cached.disabledTextColor;
            long errorTextColor = unspecified != 16L ? unspecified : cached.errorTextColor;
            // Container and indicator slots use the transparent value and the other slots the
            // unspecified one, each falling back to the cached default only when its value equals
            // the 16L marker.
            long focusedContainerColor = transparent != 16L ? transparent : cached.focusedContainerColor;
            long unfocusedContainerColor = transparent != 16L ? transparent : cached.unfocusedContainerColor;
            long disabledContainerColor = unspecified != 16L ? unspecified : cached.disabledContainerColor;
            long errorContainerColor = transparent != 16L ? transparent : cached.errorContainerColor;
            long cursorColor = unspecified != 16L ? unspecified : cached.cursorColor;
            long errorCursorColor = unspecified != 16L ? unspecified : cached.errorCursorColor;
            long focusedIndicatorColor = transparent != 16L ? transparent : cached.focusedIndicatorColor;
            long unfocusedIndicatorColor = transparent != 16L ? transparent : cached.unfocusedIndicatorColor;
            long disabledIndicatorColor = transparent != 16L ? transparent : cached.disabledIndicatorColor;
            long errorIndicatorColor = transparent == 16L ? cached.errorIndicatorColor : transparent;
            long focusedLeadingIconColor = unspecified != 16L ? unspecified : cached.focusedLeadingIconColor;
            long unfocusedLeadingIconColor = unspecified != 16L ? unspecified : cached.unfocusedLeadingIconColor;
            long disabledLeadingIconColor = unspecified != 16L ? unspecified : cached.disabledLeadingIconColor;
            long errorLeadingIconColor = unspecified != 16L ? unspecified : cached.errorLeadingIconColor;
            long focusedTrailingIconColor = unspecified != 16L ? unspecified : cached.focusedTrailingIconColor;
            long unfocusedTrailingIconColor = unspecified != 16L ? unspecified : cached.unfocusedTrailingIconColor;
            long disabledTrailingIconColor = unspecified != 16L ? unspecified : cached.disabledTrailingIconColor;
            long errorTrailingIconColor = unspecified != 16L ? unspecified : cached.errorTrailingIconColor;
            long focusedLabelColor = unspecified != 16L ? unspecified : cached.focusedLabelColor;
            long unfocusedLabelColor = unspecified != 16L ? unspecified : cached.unfocusedLabelColor;
            long disabledLabelColor = unspecified != 16L ? unspecified : cached.disabledLabelColor;
            long errorLabelColor = unspecified != 16L ? unspecified : cached.errorLabelColor;
            long focusedPlaceholderColor = unspecified != 16L ? unspecified : cached.focusedPlaceholderColor;
            long unfocusedPlaceholderColor = unspecified != 16L ? unspecified : cached.unfocusedPlaceholderColor;
            long disabledPlaceholderColor = unspecified != 16L ? unspecified : cached.disabledPlaceholderColor;
            long errorPlaceholderColor = unspecified != 16L ? unspecified : cached.errorPlaceholderColor;
            long focusedSupportingTextColor = unspecified != 16L ? unspecified : cached.focusedSupportingTextColor;
            long unfocusedSupportingTextColor = unspecified != 16L ? unspecified : cached.unfocusedSupportingTextColor;
            long disabledSupportingTextColor = unspecified != 16L ? unspecified : cached.disabledSupportingTextColor;
            long errorSupportingTextColor = unspecified != 16L ? unspecified : cached.errorSupportingTextColor;
            long focusedPrefixColor = unspecified != 16L ? unspecified : cached.focusedPrefixColor;
            long unfocusedPrefixColor = unspecified != 16L ? unspecified : cached.unfocusedPrefixColor;
            long disabledPrefixColor = unspecified != 16L ? unspecified : cached.disabledPrefixColor;
            long errorPrefixColor = unspecified != 16L ? unspecified : cached.errorPrefixColor;
            long focusedSuffixColor = unspecified != 16L ? unspecified : cached.focusedSuffixColor;
            long unfocusedSuffixColor = unspecified != 16L ? unspecified : cached.unfocusedSuffixColor;
            long disabledSuffixColor = unspecified != 16L ? unspecified : cached.disabledSuffixColor;
            long errorSuffixColor = unspecified != 16L ? unspecified : cached.errorSuffixColor;
            TextFieldColorsSpec textFieldColors = new TextFieldColorsSpec(focusedTextColor, unfocusedTextColor,
                    disabledTextColor, errorTextColor, focusedContainerColor, unfocusedContainerColor,
                    disabledContainerColor, errorContainerColor, cursorColor, errorCursorColor,
                    cached.textSelectionColors, focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor,
                    errorIndicatorColor, focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor,
                    errorLeadingIconColor, focusedTrailingIconColor, unfocusedTrailingIconColor,
                    disabledTrailingIconColor, errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor,
                    disabledLabelColor, errorLabelColor, focusedPlaceholderColor, unfocusedPlaceholderColor,
                    disabledPlaceholderColor, errorPlaceholderColor, focusedSupportingTextColor,
                    unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor,
                    focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor,
                    focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor);
            TextFieldStyle defaultStyle = TextFieldStyle.DEFAULT;
            TextFieldStyle textFieldStyle = new TextFieldStyle(defaultStyle.capitalization, defaultStyle.autoCorrect,
                    defaultStyle.keyboardType, 7, null, null);
            float borderWidth = 1;
            // The error color appears only when the text is non-empty and invalid, so an empty
            // field keeps the outline color.
            long borderColor = !isValidEmail && email.length() != 0 ? app.ui.theme.ThemeColors.onError : app.ui.theme.ThemeColors.outline;
            float cornerRadius = 8;
            androidx.compose.ui.graphics.Shape cornerShape = shape.Shapes.rounded(cornerRadius);
            androidx.compose.ui.graphics.SolidColor borderBrush = new androidx.compose.ui.graphics.SolidColor(borderColor);
            androidx.compose.ui.Modifier bordered = androidx.compose.ui.focus.a_2.a(
                    fillWidth.then(new BorderModifierNodeElement(borderWidth, borderBrush, cornerShape)), focusRequester);
            composer.startReplaceGroup(-2053325835);
            boolean keyboardChanged = composer.changed(launchInfo);
            Object rememberedFocusCallback = composer.rememberedValue();
            // The focus-change callback is rebuilt whenever the keyboard controller instance
            // changes, so it never holds a stale controller.
            if (keyboardChanged || rememberedFocusCallback == empty) {
                rememberedFocusCallback = new app.auth.CallbackDispatcher(launchInfo, 1);
                composer.updateRememberedValue(rememberedFocusCallback);
            }
            kotlin.jvm.functions.Function1 onFocusChanged = (kotlin.jvm.functions.Function1) rememberedFocusCallback;
            composer.endReplaceGroup();
            TextFields.textField(email, onEmailChanged, androidx.compose.ui.focus.a_2.b(bordered, onFocusChanged), false,
                    false, null, null, signin.AuthDefaults.PLACEHOLDER, null, null, null, null, null, false, null,
                    textFieldStyle, null, false, 0, 0, null, null, textFieldColors, composer,
                    0xe & dirtyAll | 0xc00000 | dirtyAll & 0x70, 0, 0);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            composer.startReplaceGroup(-2053320354);
            Object rememberedEffect = composer.rememberedValue();
            // The Function2 holding focusRequester is created once and then passed to w0.p_2.g
            // together with Unit.
            if (rememberedEffect == empty) {
                rememberedEffect = new app.auth.DelayedDismissCoroutine(focusRequester, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            kotlin.jvm.functions.Function2 focusEffect = (kotlin.jvm.functions.Function2) rememberedEffect;
            composer.endReplaceGroup();
            w0.p_2.g(unit, focusEffect, composer);
            composer.startReplaceGroup(-2053317385);
            // The error line appears under the field only for non-empty invalid input, in the
            // caption style and the error color.
            if (!isValidEmail && email.length() > 0) {
                TextStyle errorStyle = ((ThemeTypography) composer.consume(TypographyLocal.LOCAL)).captionStyle;
                long errorColor = app.ui.theme.ThemeColors.onError;
                Texts.text("Invalid email address, try again.",
                        androidx.compose.foundation.layout.c_2.k(companion, 0.0F, 4, 0.0F, 0.0F, 13), errorColor, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 54, 0, 65528);
            }
            composer.endReplaceGroup();
            androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) composer.consume(ComposeLocalDefaults.LOCAL_FOCUS_MANAGER);
            androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.c_2
                    .k(companion, 0.0F, cornerRadius, 0.0F, 0.0F, 13).then(fillWidth), 48);
            androidx.compose.ui.graphics.Shape buttonShape = shape.Shapes.rounded(cornerRadius);
            PaddingValues contentPadding = material.ButtonDefaults.CONTENT_PADDING;
            material.ButtonColors buttonColors = material.ButtonDefaults.buttonColors(palette.Palette.primary, 0L, composer, 14);
            composer.startReplaceGroup(-2053305238);
            // 0x380 covers the onButtonClick slot and 256 means it changed; the click action is
            // rebuilt then, or when the focus manager instance differs, so it always calls the
            // current callback.
            boolean clickChanged = (dirtyAll & 0x380) == 256;
            boolean clickInvalid = composer.changedInstance(focusManager) | clickChanged;
            Object rememberedClick = composer.rememberedValue();
            if (clickInvalid || rememberedClick == empty) {
                rememberedClick = new ThunkAction(0, onButtonClick, focusManager);
                composer.updateRememberedValue(rememberedClick);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedClick;
            composer.endReplaceGroup();
            // The button is enabled only for a valid address, and its label content is built from
            // isSubmitting and isEmailSent.
            common.Buttons.button(onClick, buttonModifier, isValidEmail, buttonShape, buttonColors, null, null, null, null,
                    e1.e_2.c(155163008, new signin.ButtonLabel(isSubmitting, isEmailSent),
                            composer),
                    composer, 805306416, 480);
            composer.endNode();
            // In this path the restart lambda receives Modifier.Companion as the modifier, while
            // after a skip it receives the given modifier.
            resolvedModifier = companion;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ComposeDispatcher(email, onEmailChanged, onButtonClick, isSubmitting, isEmailSent,
                    resolvedModifier, changed));
        }
    }

    /**
     * Lays out the sign-in body: an outer column holding a scrollable inner column and a terms
     * line below it. The inner column shows either a success message for the sent address or the
     * app header and login art, followed by the email form from d.
     */
    public static final void e(app.auth.UiState uiState, kotlin.jvm.functions.Function1 onSignInClick, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(onSignInClick, "onSignInClick");
        composer.startRestartGroup(-714880916);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(uiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSignInClick) ? 32 : 16;
        }
        // 0x93 keeps bit 0 and the unchanged bits of the three slots; 146 is that mask with bit 0
        // clear, meaning all three are unchanged.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changed(modifier) ? 256 : 128) : dirty;
        if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.foundation.layout.Arrangement.Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy outerPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int outerKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier outerModifier = com.facebook.appevents.m_2.t(modifier, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = node.NodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Object setMeasurePolicy = node.NodeOps.setMeasurePolicy;
            runtime.Updaters.set(outerPolicy, setMeasurePolicy, composer);
            Object setLocalMap = node.NodeOps.setLocals;
            runtime.Updaters.set(outerLocals, setLocalMap, composer);
            Object setKeyHash = node.NodeOps.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerKeyHash)) {
                composehelpers.KeyHashUpdater.update(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            Object setModifier = node.NodeOps.setModifier;
            runtime.Updaters.set(outerModifier, setModifier, composer);
            androidx.compose.foundation.layout.ColumnScope column = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // The scroll state is remembered across recompositions, so the scroll position
            // survives content changes.
            ScrollState scrollState = scrolling.ScrollModifiers.rememberScroll(composer);
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Only the inner column gets verticalScroll; the terms line added after its endNode
            // stays outside the scrolled area.
            androidx.compose.ui.Modifier scrollModifier = scrolling.ScrollModifiers
                    .verticalScroll(androidx.compose.foundation.layout.ColumnScope.fillColumn(androidx.compose.foundation.layout.d_2.c), scrollState);
            androidx.compose.ui.layout.MeasurePolicy innerPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int innerKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier innerModifier = com.facebook.appevents.m_2.t(scrollModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            runtime.Updaters.set(innerPolicy, setMeasurePolicy, composer);
            runtime.Updaters.set(innerLocals, setLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                composehelpers.KeyHashUpdater.update(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            runtime.Updaters.set(innerModifier, setModifier, composer);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            boolean emailSent = uiState.isEmailSent();
            String email = uiState.getSentEmail();
            // Each branch uses its own replace group key, so the composer swaps the whole subtree
            // when isEmailSent flips.
            if (emailSent) {
                composer.startReplaceGroup(1679786474);
                font.DrawableUtils.drawIcon(com.facebook.appevents.g_2.p(R.drawable.im_api_success, composer, 6), null,
                        androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.c_2
                                .k(column.align(companion, centerHorizontally), 0.0F, 47, 0.0F, 0.0F, 13), 200),
                        null, null, 0.0F, null, composer, 48, 120);
                String title = com.facebook.appevents.i_2.J(R.string.auth_text_got_new_email, composer);
                CompositionLocal typographyLocal = TypographyLocal.LOCAL;
                TextStyle headlineStyle = ((ThemeTypography) composer.consume(typographyLocal)).headlineStyle;
                font.FontWeight emphasis = font.FontWeight.EMPHASIS;
                long titleColor = palette.Palette.text;
                androidx.compose.ui.Modifier titleModifier = column.align(companion, centerHorizontally);
                float topGap = 16;
                float sideGap = 24;
                Texts.text(title, androidx.compose.foundation.layout.c_2.k(titleModifier, sideGap, topGap, sideGap, 0.0F, 8),
                        titleColor, 0L, null, emphasis, null, 0L, null, composebridge.Packed.textAlignBoxed(3), 0L, 0, false, 0, 0, null,
                        headlineStyle, composer, 196992, 0, 64984);
                // A null sent address is shown as an empty string in the notice.
                String notice = com.facebook.appevents.i_2.K(R.string.auth_text_notify_sending_email_link,
                        new Object[]{email == null ? "" : email}, composer);
                TextStyle bodyStyle = ((ThemeTypography) composer.consume(typographyLocal)).bodyStyle;
                long noticeColor = app.ui.theme.ThemeColors.SUBTLE_TEXT;
                Texts.text(notice, androidx.compose.foundation.layout.c_2.k(column.align(companion, centerHorizontally),
                        sideGap, topGap, sideGap, 0.0F, 8), noticeColor, 0L, null, null, null, 0L, null,
                        composebridge.Packed.textAlignBoxed(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65016);
                spacing.Spacer.spacer(androidx.compose.foundation.layout.d_2.c(companion, topGap), composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1681274908);
                // Header row: logo, a 6 spacer, the app name, a 2 spacer and the badge, closed by
                // endNode before the description text.
                androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.c_2.k(column.align(companion, centerHorizontally),
                        0.0F, 40, 0.0F, 0.0F, 13);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(),
                        composer, 0);
                int rowKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowMaterialized = com.facebook.appevents.m_2.t(rowModifier, composer);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                runtime.Updaters.set(rowPolicy, setMeasurePolicy, composer);
                runtime.Updaters.set(rowLocals, setLocalMap, composer);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    composehelpers.KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                runtime.Updaters.set(rowMaterialized, setModifier, composer);
                font.DrawableUtils.drawIcon(com.facebook.appevents.g_2.p(R.drawable.ixvelio_logo_title, composer, 6), null,
                        null, null, null, 0.0F, null, composer, 48, 124);
                spacing.Spacer.spacer(androidx.compose.foundation.layout.d_2.m(companion, 6), composer);
                String appName = com.facebook.appevents.i_2.J(ixvelio.app.remove.R.string.app_name, composer);
                CompositionLocal typographyLocal = TypographyLocal.LOCAL;
                TextStyle titleStyle = ((ThemeTypography) composer.consume(typographyLocal)).titleStyle;
                long titleColor = palette.Palette.text;
                Texts.text(appName, new VerticalAlignElement(), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 384, 0, 65528);
                spacing.Spacer.spacer(androidx.compose.foundation.layout.d_2.m(companion, 2), composer);
                font.DrawableUtils.drawIcon(com.facebook.appevents.g_2.p(R.drawable.ic_pro_badge, composer, 6), null,
                        androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.m(companion, 28), 14),
                        null, null, 0.0F, null, composer, 432, 120);
                composer.endNode();
                String description = com.facebook.appevents.i_2.J(R.string.social_signin_desc, composer);
                TextStyle descriptionStyle = ((ThemeTypography) composer.consume(typographyLocal)).descriptionStyle;
                Texts.text(description, androidx.compose.foundation.layout.c_2.h(companion, 48, 16), 0L, 0L, null, null,
                        null, 0L, null, composebridge.Packed.textAlignBoxed(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48,
                        0, 65020);
                font.DrawableUtils.drawIcon(com.facebook.appevents.g_2.p(R.drawable.im_login, composer, 6), null, null,
                        null, null, 0.0F, null, composer, 48, 124);
                composer.endReplaceGroup();
            }
            spacing.Spacer.spacer(androidx.compose.foundation.layout.d_2.c(companion, 32), composer);
            composer.startReplaceGroup(-361354114);
            Object rememberedState = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The email text state is seeded from the sent address only on first composition;
            // later changes to getSentEmail do not overwrite what the user typed.
            if (rememberedState == empty) {
                rememberedState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(email == null ? "" : email, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState);
            }
            androidx.compose.runtime.MutableState emailState = (androidx.compose.runtime.MutableState) rememberedState;
            composer.endReplaceGroup();
            String value = (String) emailState.getValue();
            composer.startReplaceGroup(-361349516);
            Object rememberedSetter = composer.rememberedValue();
            if (rememberedSetter == empty) {
                rememberedSetter = new app.auth.StateSetterLambda(emailState, 0);
                composer.updateRememberedValue(rememberedSetter);
            }
            kotlin.jvm.functions.Function1 onEmailChanged = (kotlin.jvm.functions.Function1) rememberedSetter;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-361347970);
            // 0x70 covers the onSignInClick slot and 32 means changed; the click lambda, which
            // captures the email state, is rebuilt only then or when nothing is stored yet.
            int signInChanged = (dirtyAll & 0x70) == 32 ? 1 : 0;
            Object rememberedClick = composer.rememberedValue();
            if (signInChanged != 0 || rememberedClick == empty) {
                rememberedClick = new app.auth.ClickLambda(0, onSignInClick, emailState);
                composer.updateRememberedValue(rememberedClick);
            }
            kotlin.jvm.functions.Function0 onButtonClick = (kotlin.jvm.functions.Function0) rememberedClick;
            composer.endReplaceGroup();
            boolean isEmailSent = uiState.isEmailSent();
            // The form gets the current text, the remembered setter and click action, and the
            // sending and sent flags read from uiState.
            d(value, onEmailChanged, onButtonClick, uiState.getSendingEmail(), isEmailSent, null, composer, 48);
            float gap = 16;
            spacing.Spacer.spacer(androidx.compose.foundation.layout.d_2.c(companion, gap), composer);
            // Closes the inner scrolling column; the spacer, terms text and final spacer after
            // this belong to the outer column, which the second endNode closes.
            composer.endNode();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            spacing.Spacer.spacer(androidx.compose.foundation.layout.d_2.c(companion, gap), composer);
            // Builds the agreement text with the terms label highlighted in the primary color and
            // emphasis weight.
            androidx.compose.ui.text.AnnotatedString termsText = app.compose.ScreenHelpers.buildHighlightedText(
                    com.facebook.appevents.i_2.J(R.string.social_signin_agree_to_term, composer),
                    com.facebook.appevents.i_2.J(R.string.auth_label_term_policy, composer),
                    new androidx.compose.ui.text.SpanStyle(palette.Palette.primary, 0L, font.FontWeight.EMPHASIS, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, 65530));
            androidx.compose.ui.Modifier termsModifier = androidx.compose.foundation.layout.c_2.i(companion, gap, 0.0F, 2)
                    .then(androidx.compose.foundation.layout.d_2.a);
            TextStyle termsStyle = TextStyle.copy(((ThemeTypography) composer.consume(TypographyLocal.LOCAL)).bodyStyle, 0L,
                    0L, null, null, 0L, null, 3, 0L, null, null, 16744447);
            composer.startReplaceGroup(-1764708037);
            // The terms click handler captures the context, so it is rebuilt when the context
            // instance changes.
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedTermsClick = composer.rememberedValue();
            if (contextChanged || rememberedTermsClick == empty) {
                rememberedTermsClick = new signin.OpenTermsLambda(context, 1);
                composer.updateRememberedValue(rememberedTermsClick);
            }
            kotlin.jvm.functions.Function1 onTermsClick = (kotlin.jvm.functions.Function1) rememberedTermsClick;
            composer.endReplaceGroup();
            ClickableText.show(termsText, termsModifier, termsStyle, false, 0, 0, null, onTermsClick, composer, 48);
            spacing.Spacer.spacer(androidx.compose.foundation.layout.d_2.c(companion, gap), composer);
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new app.auth.ComposeLambda2(uiState, onSignInClick, modifier, changed, 1));
        }
    }

    /**
     * Draws two bitmap layers in a top-start Box: the foreground through CanvasOffsetDrawer and
     * the background through CenteredImageDrawer, both using the foreground bitmap's pixel size.
     * Each draw lambda is remembered and rebuilt only when one of its inputs changes.
     */
    public static final void f(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.ImageBitmap foreground, androidx.compose.ui.graphics.ImageBitmap background,
            long backgroundSize, int offsetX, int offsetY, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int filterQuality,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-2132404175);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(foreground) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(background) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(backgroundSize) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(offsetX) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(offsetY) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(alpha) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(colorFilter) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(filterQuality) ? 67108864 : 33554432;
        }
        // 0x2492493 keeps bit 0 and the unchanged bit of all nine slots; 38347922 is that mask
        // with bit 0 clear, so the body is skipped only when all nine are unchanged on a skipping
        // composer.
        if ((dirty & 0x2492493) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Width and height come from the foreground bitmap and are used for both layers, so
            // the background is drawn against the foreground's size.
            Bitmap bitmap = foreground.bitmap;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = com.facebook.appevents.m_2.t(companion, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = node.NodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            runtime.Updaters.set(boxPolicy, node.NodeOps.setMeasurePolicy, composer);
            runtime.Updaters.set(localMap, node.NodeOps.setLocals, composer);
            Object setKeyHash = node.NodeOps.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composehelpers.KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash);
            }
            runtime.Updaters.set(materialized, node.NodeOps.setModifier, composer);
            composer.startReplaceGroup(1015889790);
            int offsetYBits = dirty & 0x70000;
            int offsetXBits = dirty & 0xe000;
            // Offsets are compared through their dirty bits, where 131072 and 16384 mean changed,
            // while the image and its size are checked with the composer directly.
            boolean foregroundInvalid = offsetYBits == 131072 | offsetXBits == 16384 | composer.changedInstance(foreground)
                    | composer.changed(width) | composer.changed(height);
            int alphaBits = 0x380000 & dirty;
            int filterBits = dirty & 0x1c00000;
            int qualityBits = 0xe000000 & dirty ^ 0x6000000;
            boolean foregroundChanged = foregroundInvalid | alphaBits == 1048576 | filterBits == 8388608
                    | (qualityBits > 67108864 && composer.changed(filterQuality) || (dirty & 0x6000000) == 67108864);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            int layerHeight;
            // When nothing relevant changed, the stored drawer is reused and layerHeight is the
            // bitmap height; otherwise a new drawer is built and stored, assigning layerHeight
            // inline.
            if (!foregroundChanged && remembered != empty) {
                layerHeight = height;
            } else {
                app.onboarding.CanvasOffsetDrawer drawer = new app.onboarding.CanvasOffsetDrawer(offsetY, offsetX, foreground, width,
                        layerHeight = height, alpha, colorFilter, filterQuality);
                composer.updateRememberedValue(drawer);
                remembered = drawer;
            }
            kotlin.jvm.functions.Function1 drawForeground = (kotlin.jvm.functions.Function1) remembered;
            composer.endReplaceGroup();
            // The foreground layer is drawn first on the plain modifier; the background follows on
            // the modifier passed through a_2.b with 0.99 as its third value.
            uw.EditorMenuUtilsKt.RenderLayerItem(modifier, drawForeground, composer, dirty & 0xe);
            androidx.compose.ui.Modifier layered = androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.99F, 0.0F, 0.0F, null, false,
                    131067);
            composer.startReplaceGroup(1015922067);
            // The background drawer also depends on backgroundSize, whose slot bits under 0x1c00
            // equal 2048 when it changed.
            boolean backgroundChanged = (dirty & 0x1c00) == 2048 | offsetXBits == 16384 | offsetYBits == 131072
                    | composer.changedInstance(background) | composer.changed(width) | composer.changed(layerHeight)
                    | alphaBits == 1048576 | filterBits == 8388608
                    | (qualityBits > 67108864 && composer.changed(filterQuality) || (dirty & 0x6000000) == 67108864);
            Object rememberedBackground = composer.rememberedValue();
            if (backgroundChanged || rememberedBackground == empty) {
                rememberedBackground = new app.onboarding.CenteredImageDrawer(offsetX, backgroundSize, offsetY, background, width,
                        layerHeight, alpha, colorFilter, filterQuality);
                composer.updateRememberedValue(rememberedBackground);
            }
            kotlin.jvm.functions.Function1 drawBackground = (kotlin.jvm.functions.Function1) rememberedBackground;
            composer.endReplaceGroup();
            uw.EditorMenuUtilsKt.RenderLayerItem(layered, drawBackground, composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new bitmaplayer.BitmapPairRestart(modifier, foreground, background, backgroundSize, offsetX,
                    offsetY, alpha, colorFilter, filterQuality, changed));
        }
    }

    /**
     * Sizes the modifier to width and height and delegates to f, narrowing the float offsets to
     * int by truncation toward zero, so 12.7 becomes 12 and -0.5 becomes 0.
     */
    public static final void g(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.ImageBitmap foreground, androidx.compose.ui.graphics.ImageBitmap background,
            long backgroundSize, float offsetX, float offsetY, float width, float height, float alpha,
            androidx.compose.ui.graphics.ColorFilter colorFilter, int filterQuality, androidx.compose.runtime.Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-1537286763);
        int changedBit = 4;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(foreground) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(background) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(backgroundSize) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(offsetX) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(offsetY) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(width) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(height) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(alpha) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changed(colorFilter) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (!composer.changed(filterQuality) ? 2 : changedBit);
        } else {
            dirty1 = changed1;
        }
        // Ten slots live in changed and filterQuality in changed1; both must report unchanged
        // before the body is skipped.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            androidx.compose.ui.Modifier sized = androidx.compose.foundation.layout.d_2.j(modifier, width, height);
            // Remaps changed bits to f's slot layout: the image and size slots keep their place
            // under 0x1ff0, alpha and filter move down two slots through the shift by 6, and
            // filterQuality moves from changed1's slot 0 into f's slot 8. The modifier and offset
            // slots stay zero, so f asks the composer about those values itself.
            int shifted = dirty >> 6;
            f(sized, foreground, background, backgroundSize, (int) offsetX, (int) offsetY, alpha, colorFilter, filterQuality,
                    composer, shifted & 0x1c00000 | (dirty & 0x1ff0 | shifted & 0x380000) | dirty1 << 24 & 0xe000000);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new bitmaplayer.BitmapLayerRestart(modifier, foreground, background, backgroundSize,
                    offsetX, offsetY, width, height, alpha, colorFilter, filterQuality, changed, changed1));
        }
    }

    /**
     * Hosts the sign-in screen: it reads the view model's UI state, overlays a loading dialog and
     * an optional service dialog, and places a Scaffold whose top bar navigates up and whose
     * content is built from the view model and the state.
     */
    public static final void h(kotlin.jvm.functions.Function0 onNavigateUp, app.auth.AuthViewModel viewModel, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onNavigateUp, "onNavigateUp");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        composer.startRestartGroup(1638302876);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(onNavigateUp) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The modifier slot is filled with 0x180 rather than queried, and the Scaffold below
        // receives Modifier.Companion rather than the given modifier.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(viewModel) ? 32 : 16) : dirty) | 0x180;
        androidx.compose.ui.Modifier resolvedModifier;
        if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.runtime.State uiState = com.bumptech.glide.c_2.g(viewModel.getUiState(), composer);
            composer.startReplaceGroup(2096887237);
            // The loading dialog is shown only while the current UiState reports isLoading.
            if (((app.auth.UiState) uiState.getValue()).isLoading()) {
                AppHelpers.guideDialog(6, composer);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(2096890218);
            // showDialog adds the service dialog, whose dismiss lambda is rebuilt when the view
            // model instance changes.
            if (((app.auth.UiState) uiState.getValue()).showDialog) {
                composer.startReplaceGroup(2096899543);
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object remembered = composer.rememberedValue();
                if (viewModelChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new signin.NavigateLambda(viewModel, 2);
                    composer.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) remembered;
                composer.endReplaceGroup();
                WebServiceCall.show(onDismiss,
                        (kotlin.jvm.functions.Function2) e1.e_2.c(-1042759642, new signin.ScreenContentLambda(viewModel, 1),
                                composer),
                        null, null, null, signin.AuthDefaults.DIALOG_TITLE, signin.AuthDefaults.DIALOG_TEXT, null, 0L, 0L,
                        0L, 0L, 0.0F, null, composer, 1769520, 0);
            }
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier.Companion screenModifier;
            androidx.compose.runtime.internal.ComposableLambda topBar = e1.e_2.c(1624299872,
                    new app.auth.AuthComposables(screenModifier = companion, onNavigateUp, 0), composer);
            // dirtyAll >> 6 & 0xe moves the modifier slot's bits into the Scaffold's first slot,
            // which receives screenModifier.
            material.ScaffoldComposable.show(screenModifier, (kotlin.jvm.functions.Function2) topBar, null, null, null, 0, 0L, 0L, null,
                    (kotlin.jvm.functions.Function3) e1.e_2.c(1700509739, new app.auth.EditorContentLambda(viewModel, uiState),
                            composer),
                    composer, dirtyAll >> 6 & 0xe | 0x30000030);
            resolvedModifier = screenModifier;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new app.auth.ComposeLambda2(onNavigateUp, viewModel, resolvedModifier, changed, 0));
        }
    }

    // Linear component to sRGB.
    public static float i(float f) {
        // Inverse of c: 0.214 gives 0.214 ^ (1 / 2.4) * 1.055 - 0.055, about 0.5; at or below
        // 0.0031308 it is the straight line f * 12.92.
        return f <= 0.0031308F ? f * 12.92F
                : (float) (Math.pow(f, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    /**
     * Draws one template as a clickable rounded card whose content shows the template and uses
     * callback and enabled. Loading and error flags live in remembered state, starting as loading
     * true and error false.
     */
    public static final void j(androidx.compose.ui.Modifier modifier, PassportTemplate template, boolean enabled,
            kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(template, "item");
        Intrinsics.checkNotNullParameter(callback, "callback");
        composer.startRestartGroup(473306150);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(template) ? 32 : 16;
        }
        // Bit 4 of defaults means the caller omitted enabled; its slot is then filled with 0x180
        // instead of queried, and enabled becomes true in the body.
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(callback) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the unchanged bits of slots 0 to 3; 1170 is that mask with bit 0
        // clear, meaning all four are unchanged.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int one = 1;
            if (enabledDefault != 0) {
                enabled = true;
            }
            composer.startReplaceGroup(1102018092);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            androidx.compose.runtime.SnapshotMutationPolicy structural = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
            if (remembered == empty) {
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, structural);
                composer.updateRememberedValue(remembered);
            }
            androidx.compose.runtime.MutableState loadingState = (androidx.compose.runtime.MutableState) remembered;
            Object rememberedError = android.support.v4.media.session.a_2.e(composer, false, 1102020077);
            if (rememberedError == empty) {
                rememberedError = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, structural);
                composer.updateRememberedValue(rememberedError);
            }
            androidx.compose.runtime.MutableState errorState = (androidx.compose.runtime.MutableState) rememberedError;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1102023161);
            // The click lambda is rebuilt when callback changed (0x1c00 bits equal 2048) or
            // template changed (0x70 bits equal 32), so it always passes the current pair.
            int clickChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : one);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged != 0 || rememberedClick == empty) {
                rememberedClick = new passport.TemplateCallback(callback, template, 0);
                composer.updateRememberedValue(rememberedClick);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedClick;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier clickable = androidx.compose.foundation.a_2.e(modifier, false, null, onClick, 7);
            androidx.compose.ui.graphics.Shape cornerShape = shape.Shapes.rounded(16);
            material.CardColors cardColors = cards.Preconditions2.colors(graphics.Colors.CARD_CONTAINER, composer, 6);
            material.CardElevation cardElevation = cards.Preconditions2.elevation(2, 62);
            passport.TemplateItemContent content;
            // The content lambda receives both remembered state holders, so the loading and error
            // flags persist across recompositions of this card.
            content = new passport.TemplateItemContent(template, callback, enabled, errorState, loadingState);
            com.bumptech.glide.c_2.b(clickable, cornerShape, cardColors, cardElevation, null,
                    e1.e_2.c(-411470220, content, composer), composer, 196608, 16);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new passport.TemplateItemRestart(modifier, template, enabled, callback, changed, defaults));
        }
    }

    /**
     * Never returns normally: getClass throws NullPointerException for a null instance, and
     * otherwise throw null throws one.
     */
    public static int k(m_2 instance) {
        instance.getClass();
        throw null;
    }

    /**
     * Boxes the boolean and stores it in the state, so readers of that state see the new value.
     */
    public static final void l(androidx.compose.runtime.MutableState mutableState, boolean value) {
        mutableState.setValue(value);
    }

    /**
     * Searches from the given index; find resets the matcher first and throws for an index outside
     * the input, and a miss returns null rather than a match object.
     */
    public static final textutil.RegexMatch m(Matcher matcher, int from, CharSequence charSequence) {
        return !matcher.find(from) ? null : new textutil.RegexMatch(matcher, charSequence);
    }

    /**
     * Requires the whole input to match; on success the matcher's state is wrapped together with
     * the input for later group reads.
     */
    public static final textutil.RegexMatch n(Matcher matcher, CharSequence charSequence) {
        return !matcher.matches() ? null : new textutil.RegexMatch(matcher, charSequence);
    }

    /**
     * Builds an analytics event named from the source's event name plus _CLICK_TEMPLATE, carrying
     * the template id under the template_id key.
     */
    public static common.AnalyticsLogger o(templates.TemplateSource templateSource, String templateId) {
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        return new common.AnalyticsLogger(strings.JvmTypes.concat(templateSource.eventName(), "_CLICK_TEMPLATE"),
                com.bumptech.glide.c_2.e(new kotlin.Pair("template_id", templateId)));
    }

    /**
     * Gives views registered for unhandled key events a chance before the view hierarchy sees the
     * event.
     */
    public static boolean r(View view, KeyEvent keyEvent) {
        return ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy(view, keyEvent);
    }

    // Dispatches a key event the way the platform does, for API levels below 28.
    public static boolean s(keyevents.KeyDispatcher keyDispatcher, View view, Window.Callback callback, KeyEvent keyEvent) {
        boolean handledByMenu = false;
        // Without a dispatcher the event is reported as not handled.
        if (keyDispatcher == null) {
            return false;
        }
        // From API 28 the dispatcher's superDispatchKeyEvent handles the event directly, and the
        // reflection below is skipped.
        if (Build.VERSION.SDK_INT >= 28) {
            return keyDispatcher.superDispatchKeyEvent(keyEvent);
        }
        boolean isActivity = callback instanceof Activity;
        KeyEvent.DispatcherState noState = null;
        boolean handled = true;
        if (isActivity) {
            Activity activity = (Activity) callback;
            // Activities first get onUserInteraction, as in normal dispatch.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Feature 8 is Window.FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU; only that
            // combination tries the action bar.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                    // The method lookup runs once per process: a records that it ran, so a missing
                    // method is not looked up again and b stays null.
                    if (!a) {
                        try {
                            b = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException ignored) {}
                        a = true;
                    }
                    Method onMenuKeyEvent = b;
                    if (onMenuKeyEvent != null) {
                        try {
                            // A true result means the action bar consumed the menu key, which ends
                            // dispatch as handled; invocation errors are treated as not handled.
                            Object result = onMenuKeyEvent.invoke(actionBar, keyEvent);
                            if (result != null) {
                                handledByMenu = (Boolean) result;
                            }
                        } catch (IllegalAccessException | InvocationTargetException ignored) {}
                    }
                    if (handledByMenu) {
                        return handled;
                    }
                }
            }
            // Next come the window's view hierarchy, then the unhandled-event listeners, and
            // finally KeyEvent.dispatch back to the activity with the decor view's dispatcher
            // state, or none without a decor view.
            if (!window.superDispatchKeyEvent(keyEvent)) {
                View decorView = window.getDecorView();
                if (!ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, keyEvent)) {
                    handled = keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : noState,
                            activity);
                }
            }
            return handled;
        }
        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // mOnKeyListener is read by reflection because Dialog exposes no getter; the field is
            // looked up and made accessible once, with c marking the attempt and d left null if it
            // is absent.
            if (!c) {
                try {
                    (d = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
                } catch (NoSuchFieldException ignored) {}
                c = true;
            }
            Field keyListenerField = d;
            DialogInterface.OnKeyListener listener;
            if (keyListenerField != null) {
                try {
                    listener = (DialogInterface.OnKeyListener) keyListenerField.get(dialog);
                } catch (IllegalAccessException ignored) {
                    listener = null;
                }
            } else {
                listener = null;
            }
            // The dialog's key listener has first say; if it is missing or declines, dispatch
            // continues through the window, the unhandled-event listeners and KeyEvent.dispatch,
            // as for activities.
            if (listener == null || !listener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                Window window = dialog.getWindow();
                if (!window.superDispatchKeyEvent(keyEvent)) {
                    View decorView = window.getDecorView();
                    if (!ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, keyEvent)) {
                        handled = keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : noState,
                                dialog);
                    }
                }
            }
            return handled;
        }
        // Any other callback: the view's unhandled-event listeners, then the dispatcher's
        // superDispatchKeyEvent; handledByMenu is still false here, so the result is false when
        // neither handles the event.
        return view != null && ViewCompat.dispatchUnhandledKeyEventBeforeCallback(view, keyEvent)
                || keyDispatcher.superDispatchKeyEvent(keyEvent) ? true : handledByMenu;
    }

    // Interpolates two ARGB colors in linear color space.
    public static int t(float fraction, int startColor, int endColor) {
        // Equal colors, and fractions at or beyond 0 or 1, return an endpoint unchanged, skipping
        // the conversion round trip and its rounding.
        if (startColor == endColor) {
            return startColor;
        }
        if (fraction <= 0.0F) {
            return startColor;
        }
        if (fraction >= 1.0F) {
            return endColor;
        }
        // RGB channels are unpacked to the range 0 to 1 and converted to linear with c before
        // blending, while alpha is blended as stored.
        float startAlpha = (startColor >> 24 & 0xff) / 255.0F;
        float startRed = c((startColor >> 16 & 0xff) / 255.0F);
        float startGreen = c((startColor >> 8 & 0xff) / 255.0F);
        float startBlue = c((startColor & 0xff) / 255.0F);
        float endRed = c((endColor >> 16 & 0xff) / 255.0F);
        float endGreen = c((endColor >> 8 & 0xff) / 255.0F);
        float endBlue = c((endColor & 0xff) / 255.0F);
        float alpha = helpers.MathHelpers.lerp((endColor >> 24 & 0xff) / 255.0F, startAlpha, fraction, startAlpha);
        float red = helpers.MathHelpers.lerp(endRed, startRed, fraction, startRed);
        float green = helpers.MathHelpers.lerp(endGreen, startGreen, fraction, startGreen);
        float blue = helpers.MathHelpers.lerp(endBlue, startBlue, fraction, startBlue);
        float redValue = i(red) * 255.0F;
        float greenValue = i(green) * 255.0F;
        float blueValue = i(blue) * 255.0F;
        // The blended channels go back to sRGB through i, are rounded to 0 to 255, and are packed
        // as ARGB with alpha in the top byte.
        int alphaBits = Math.round(alpha * 255.0F) << 24;
        int rgb = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | rgb;
    }

    // Fast cube root approximation refined by two Newton steps.
    public static final float u(float value) {
        float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3) + 709952852);
        // Each step is x - (x - v / x²) / 3, the Newton update for x³ = v; for v 8 at the exact
        // root 2 it leaves 2 unchanged, so the two steps only shrink the initial guess's error.
        float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F;
        return refined - (refined - value / (refined * refined)) * 0.33333334F;
    }

    /**
     * Returns a LayoutCache for the direction, style, density and font resolver, trying the
     * caller's cache first, then the static last one, and only otherwise building a new cache and
     * storing it as last. Matches compare the density value but not the font scale, and compare
     * the resolver by identity.
     */
    public static textmodifiers.LayoutCache v(textmodifiers.LayoutCache cache, androidx.compose.ui.unit.LayoutDirection layoutDirection,
            TextStyle textStyle, androidx.compose.ui.unit.Density density, uicore.FontResolver fontResolver) {
        if (cache != null && layoutDirection == cache.layoutDirection && Intrinsics.areEqual(textStyle, cache.style)
                && density.getDensity() == cache.density.density && fontResolver == cache.fontResolver) {
            return cache;
        }
        textmodifiers.LayoutCache last = textmodifiers.LayoutCache.last;
        if (last != null && layoutDirection == last.layoutDirection && Intrinsics.areEqual(textStyle, last.style)
                && density.getDensity() == last.density.density && fontResolver == last.fontResolver) {
            return last;
        }
        // Only on a miss is the style resolved for the layout direction and the density copied,
        // with its font scale, into a DensityImpl.
        TextStyle resolvedStyle = textdefaults.TextDefaults.resolve(textStyle, layoutDirection);
        float densityValue = density.getDensity();
        float fontScale = density.getFontScale();
        unit.DensityImpl densityImpl = new unit.DensityImpl(densityValue, fontScale);
        return textmodifiers.LayoutCache.last = new textmodifiers.LayoutCache(layoutDirection, resolvedStyle, densityImpl,
                fontResolver);
    }

    /**
     * Finds an annotation class's constructor parameter by name. Null arguments report codes 19
     * and 20 through a; a class with zero or several constructors, or with no parameter of that
     * name, gives null.
     */
    public static ParameterDescriptor w(names.Name name, descriptors.ClassDescriptor annotationClass) {
        if (name == null) {
            a(19);
            throw null;
        }
        if (annotationClass == null) {
            a(20);
            throw null;
        }
        Collection constructors = annotationClass.getConstructors();
        if (constructors.size() != 1) {
            return null;
        }
        // Only a single constructor is searched; parameters are compared by Name equality in
        // declaration order, and the first match wins.
        for (ParameterDescriptor parameter : (List<ParameterDescriptor>) ((descriptorimpl.FunctionDescriptorImpl) (descriptors.ClassConstructorDescriptor) constructors
                .iterator().next()).getValueParameters()) {
            if (((descriptorimpl.DeclarationDescriptorImpl) parameter).getName().equals(name)) {
                return parameter;
            }
        }
        return null;
    }

    // Right edge stored for the character at the offset.
    public static final float x(int offset, int lineStart, float[] positions) {
        // Example: offset 12 on a line starting at 10 reads positions[5], while the left edge of
        // the same character sits at index 4.
        return positions[(offset - lineStart) * 2 + 1];
    }

    /**
     * Builds a class id from the resolver's qualified class name at index, passing along whether
     * that name is local.
     */
    public static final ap.b_2 y(xo.f_2 nameResolver, int index) {
        Intrinsics.checkNotNullParameter(nameResolver, "<this>");
        return ap.b_2.fromString(nameResolver.getQualifiedClassName(index), nameResolver.isLocalClassName(index));
    }

    /**
     * Takes the string at index from the resolver and lets guessByFirstCharacter pick the name
     * kind from its first character.
     */
    public static final ap.f_2 z(xo.f_2 nameResolver, int index) {
        Intrinsics.checkNotNullParameter(nameResolver, "<this>");
        return ap.f_2.guessByFirstCharacter(nameResolver.getString(index));
    }

    /**
     * Decoding entry point: the buffer must start at position 0 and expose its backing array at
     * offset 0, or checkArgument throws IllegalArgumentException. An input with the
     * Integer.MIN_VALUE flag set yields null without calling q.
     */
    public Metadata p(decoder.MetadataDecoderInput metadataDecoderInput) {
        ByteBuffer byteBuffer = metadataDecoderInput.data;
        // getClass here only serves as a null check on the buffer before its state is read.
        byteBuffer.getClass();
        androidx.media3.common.util.Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return metadataDecoderInput.getFlag(Integer.MIN_VALUE) ? null : q(metadataDecoderInput, byteBuffer);
    }

    /**
     * Subclasses decode the checked buffer into Metadata; p has already verified its position and
     * backing array.
     */
    public abstract Metadata q(decoder.MetadataDecoderInput metadataDecoderInput, ByteBuffer byteBuffer);
}
