/*
 * Does two unrelated jobs through the same untyped fields, so what each field holds depends on
 * which constructor built the object. Built with no arguments, it turns a ShapeModel's four
 * corners and four edges into one Path: each corner is placed by a translate-and-rotate matrix at
 * a frame corner, and each edge is laid from the end of one corner to the start of the next. Built
 * with four arguments, it keeps an ordered list of MediaSourceInfo records and their window
 * offsets, prepares added sources, and releases removed ones once they have no periods. The shape
 * methods therefore need the no-argument constructor and the media methods the four-argument one.
 */
package app.media.internal;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.foundation.lazy.layout.k1_2;

import app.classifier.Clock;
import app.classifier.PlayerConstants;

import app.facebook.util.CornerTreatment;
import app.facebook.util.FacebookHelper;
import app.facebook.util.ShapeEdge;
import app.facebook.util.ShapeEdgePath;
import app.facebook.util.ShapeModel;
import app.facebook.util.ShapeState;

import app.metrics.LoaderConfig;
import app.metrics.MediaLoader;

import app.popup.LimitedDealUi;

import app.remove.support.PurchaseParams;

import app.ui2.AppCallbackAdapter;

import app.player.Timeline;

import app.renderer.RendererCapabilities;

import app.registry.HandlerRegistration;
import app.registry.ListenerRegistry;

import app.mediasource.HandlerListener;
import app.mediasource.MediaPeriodKey;
import app.mediasource.MediaPeriodWrapper;
import app.mediasource.MediaSource;
import app.mediasource.ShuffleOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds a shape's outline path from its four corners and edges.
 * Also keeps an ordered list of media sources with their timeline offsets and prepares and releases them.
 */
public final class PathBuilder {

    /**
     * Shape mode: four ShapeEdge corner sections, indexed 0 top-right, 1 bottom-right, 2
     * bottom-left, 3 top-left. Media mode: the LoaderConfig passed to prepare.
     */
    public final Object edges;
    /**
     * Shape mode: per-corner matrices that place a corner at its frame corner. Media mode: the
     * ordered list of MediaSourceInfo records.
     */
    public final Object edgeMatrices;
    /**
     * Shape mode: per-edge matrices anchored at the mapped end of the preceding corner. Media
     * mode: an identity map from period key to its owning record.
     */
    public final Object edgeTransforms;
    /**
     * Shape mode: scratch point for the current frame corner. Media mode: the uid-to-record map.
     */
    public final Object tempPoint;
    /**
     * Shape mode: collects the edges drawn as separate subpaths for the final union. Media mode:
     * the record-to-TrackHolder map.
     */
    public final Object innerPath;
    /**
     * Shape mode: the frame rectangle used as the DIFFERENCE operand. Media mode: holds the
     * AnalyticsSession.
     */
    public final Object cutoutPath;
    /**
     * Shape mode: a reusable edge that each edge builder fills. Media mode: the set of records
     * that releaseIdleSources may disable.
     */
    public final Object tempEdge;
    /**
     * Shape mode: a two-float buffer for mapping points through matrices. Media mode: the
     * MediaLoader that PairTask and LoadErrorTask reach through this field.
     */
    public final Object pointBuffer;
    /**
     * Shape mode: a second two-float buffer, holding the next corner's start. Media mode: the
     * Clock.
     */
    public final Object tempPoints;
    /**
     * Shape mode: the path of the current edge while its destination is decided. Media mode: the
     * ShuffleOrder handed to each new timeline, replaced on every non-empty add.
     */
    public Object mediaSourceHolder;
    /**
     * Receives a corner path in intersectsEdge. prepareSource also passes it to prepare as the
     * RendererCapabilities argument.
     */
    public Object scratchPath;
    /**
     * Shape mode: whether the separate-subpath handling of edges is allowed, true after the
     * no-argument constructor. Media mode: whether sources are prepared and released, false unless
     * set after the four-argument constructor.
     */
    public boolean enabled;

    public PathBuilder() {
        this.edges = new ShapeEdge[4];
        this.edgeMatrices = new Matrix[4];
        this.edgeTransforms = new Matrix[4];
        this.tempPoint = new PointF();
        this.innerPath = new Path();
        this.cutoutPath = new Path();
        this.tempEdge = new ShapeEdge();
        this.pointBuffer = new float[2];
        this.tempPoints = new float[2];
        this.mediaSourceHolder = new Path();
        this.scratchPath = new Path();
        this.enabled = true;
        // Each slot needs its own instance because all four are written in the first pass of
        // buildShapePath and read back in the second.
        for (int i = 0; i < 4; i++) {
            ((ShapeEdge[]) this.edges)[i] = new ShapeEdge();
            ((Matrix[]) this.edgeMatrices)[i] = new Matrix();
            ((Matrix[]) this.edgeTransforms)[i] = new Matrix();
        }
    }

    public PathBuilder(AnalyticsSession analyticsSession, MediaLoader ml, Clock clock, LoaderConfig loaderConfig) {
        this.edges = loaderConfig;
        this.cutoutPath = analyticsSession;
        this.mediaSourceHolder = new ShuffleOrder();
        this.edgeTransforms = new IdentityHashMap();
        this.tempPoint = new HashMap();
        this.edgeMatrices = new ArrayList();
        this.pointBuffer = ml;
        this.tempPoints = clock;
        this.innerPath = new HashMap();
        this.tempEdge = new HashSet();
    }

    /**
     * Inserts the records starting at index and returns the rebuilt timeline. An empty list leaves
     * everything unchanged, the shuffle order included, but a timeline is still built and
     * returned.
     */
    public Timeline addMediaSources(int index, ArrayList mediaSources, ShuffleOrder shuffleOrder) {
        if (!mediaSources.isEmpty()) {
            this.mediaSourceHolder = shuffleOrder;
            for (int i = index; i < mediaSources.size() + index; i++) {
                // Each record is reset before insertion so it can be reused: its removed mark is
                // cleared and its period list emptied.
                MediaSourceInfo mediaSourceInfo = (MediaSourceInfo) mediaSources.get(i - index);
                ArrayList sources = (ArrayList) this.edgeMatrices;
                if (i > 0) {
                    MediaSourceInfo previousInfo = (MediaSourceInfo) sources.get(i - 1);
                    // The offset is the previous record's offset plus its window count. For
                    // example, a predecessor at offset 3 with 2 windows puts the new record at 5.
                    mediaSourceInfo.offset = previousInfo.mediaSource.timeline.wrapped.getWindowCount() + previousInfo.offset;
                    mediaSourceInfo.removed = false;
                    mediaSourceInfo.children.clear();
                } else {
                    mediaSourceInfo.offset = 0;
                    mediaSourceInfo.removed = false;
                    mediaSourceInfo.children.clear();
                }
                int windowOffset = mediaSourceInfo.mediaSource.timeline.wrapped.getWindowCount();
                // Records at and after the insertion point shift by the new record's window count
                // before it is inserted. Inserting a 4-window source ahead of a record at offset 5
                // moves that record to 9.
                for (int j = i; j < sources.size(); j++) {
                    MediaSourceInfo shiftedInfo = (MediaSourceInfo) sources.get(j);
                    shiftedInfo.offset += windowOffset;
                }
                sources.add(i, mediaSourceInfo);
                ((HashMap) this.tempPoint).put(mediaSourceInfo.uid, mediaSourceInfo);
                // Sources are prepared only while enabled. If no period exists anywhere, the
                // record is queued in the release set. If some periods exist, its source is
                // disabled at once through its TrackHolder callback.
                if (this.enabled) {
                    prepareSource(mediaSourceInfo);
                    if (((IdentityHashMap) this.edgeTransforms).isEmpty()) {
                        ((HashSet) this.tempEdge).add(mediaSourceInfo);
                    } else {
                        TrackHolder trackHolder = (TrackHolder) ((HashMap) this.innerPath).get(mediaSourceInfo);
                        if (trackHolder != null) {
                            trackHolder.source.disable(trackHolder.callback);
                        }
                    }
                }
            }
        }
        // createTimeline recomputes every offset as a running sum, so it does not depend on the
        // incremental updates above.
        return createTimeline();
    }

    public void buildShapePath(ShapeModel shapeModel, float interpolation, RectF frame, AppCallbackAdapter callback, Path outputPath) {
        // All three paths are reused across calls, so they are rewound first. cutoutPath then
        // becomes the frame rectangle.
        outputPath.rewind();
        ((Path) this.innerPath).rewind();
        ((Path) this.cutoutPath).rewind();
        ((Path) this.cutoutPath).addRect(frame, Path.Direction.CW);
        for (int i = 0; i < 4; i++) {
            CornerTreatment ct = null;
            if (i == 1) ct = shapeModel.bottomRightTreatment;
            else if (i == 2) ct = shapeModel.bottomLeftTreatment;
            else if (i == 3) ct = shapeModel.topLeftTreatment;
            else ct = shapeModel.topRightTreatment;

            LimitedDealUi cornerBuilder = null;
            if (i == 1) cornerBuilder = shapeModel.bottomRightCorner;
            else if (i == 2) cornerBuilder = shapeModel.bottomLeftCorner;
            else if (i == 3) cornerBuilder = shapeModel.topLeftCorner;
            else cornerBuilder = shapeModel.topRightCorner;

            // The corner size comes from the treatment applied to the frame. The corner builder
            // then fills this corner's ShapeEdge for the given interpolation.
            float cornerSize = ct.getSize(frame);
            // The getClass call is a null check on the corner builder.
            cornerBuilder.getClass();
            cornerBuilder.applyTransform((ShapeEdge) ((ShapeEdge[]) this.edges)[i], interpolation, cornerSize);
            // Rotation turns each corner into place: 90 for top-right, 180 for bottom-right, 270
            // for bottom-left, and 0 for top-left.
            float rotation = ((i + 1) % 4) * 90;
            ((Matrix[]) this.edgeMatrices)[i].reset();
            PointF tempPt = (PointF) this.tempPoint;
            if (i == 1) tempPt.set(frame.right, frame.bottom);
            else if (i == 2) tempPt.set(frame.left, frame.bottom);
            else if (i == 3) tempPt.set(frame.left, frame.top);
            else tempPt.set(frame.right, frame.top);
            ((Matrix[]) this.edgeMatrices)[i].setTranslate(tempPt.x, tempPt.y);
            ((Matrix[]) this.edgeMatrices)[i].preRotate(rotation);
            // The corner's end point, mapped into frame space, anchors the transform for the edge
            // that follows this corner. That transform uses the same rotation.
            ShapeEdge edge = (ShapeEdge) ((ShapeEdge[]) this.edges)[i];
            ((float[]) this.pointBuffer)[0] = edge.endX;
            ((float[]) this.pointBuffer)[1] = edge.endY;
            ((Matrix[]) this.edgeMatrices)[i].mapPoints((float[]) this.pointBuffer);
            ((Matrix[]) this.edgeTransforms)[i].reset();
            ((Matrix[]) this.edgeTransforms)[i].setTranslate(((float[]) this.pointBuffer)[0], ((float[]) this.pointBuffer)[1]);
            ((Matrix[]) this.edgeTransforms)[i].preRotate(rotation);
        }
        // The second pass walks the corners in index order, joining each corner to its edge and
        // each edge to the next corner.
        for (int i = 0; i < 4; i++) {
            ShapeEdge section = (ShapeEdge) ((ShapeEdge[]) this.edges)[i];
            ((float[]) this.pointBuffer)[0] = section.startX;
            ((float[]) this.pointBuffer)[1] = section.startY;
            ((Matrix[]) this.edgeMatrices)[i].mapPoints((float[]) this.pointBuffer);
            // The first corner's mapped start begins the outline. Every later start is reached by
            // a straight line from where the previous edge ended.
            if (i == 0) {
                outputPath.moveTo(((float[]) this.pointBuffer)[0], ((float[]) this.pointBuffer)[1]);
            } else {
                outputPath.lineTo(((float[]) this.pointBuffer)[0], ((float[]) this.pointBuffer)[1]);
            }
            ShapeEdge sectionEdge = (ShapeEdge) ((ShapeEdge[]) this.edges)[i];
            Matrix shapeOffset = ((Matrix[]) this.edgeMatrices)[i];
            sectionEdge.applyToPath(shapeOffset, outputPath);
            // With a callback, a copy of this corner's operations and matrix is stored in the
            // ShapeState's cornerPaths slot i, and flag i is cleared.
            if (callback != null) {
                ShapeEdge sectionEdge2 = (ShapeEdge) ((ShapeEdge[]) this.edges)[i];
                Matrix shapeOffset2 = ((Matrix[]) this.edgeMatrices)[i];
                ShapeState proxy = (ShapeState) callback.delegate;
                proxy.flags.set(i, false);
                sectionEdge2.applyAngle(sectionEdge2.endAngle);
                Matrix shapeMatrix = new Matrix(shapeOffset2);
                proxy.cornerPaths[i] = new ShapeEdgePath(new ArrayList(sectionEdge2.operations), shapeMatrix);
            }
            // The modulo wraps 3 back to 0, so the last edge ends at the top-right corner.
            int nextIdx = (i + 1) % 4;
            ((float[]) this.pointBuffer)[0] = ((ShapeEdge) ((ShapeEdge[]) this.edges)[i]).endX;
            ((float[]) this.pointBuffer)[1] = ((ShapeEdge) ((ShapeEdge[]) this.edges)[i]).endY;
            ((Matrix[]) this.edgeMatrices)[i].mapPoints((float[]) this.pointBuffer);
            ((float[]) this.tempPoints)[0] = ((ShapeEdge) ((ShapeEdge[]) this.edges)[nextIdx]).startX;
            ((float[]) this.tempPoints)[1] = ((ShapeEdge) ((ShapeEdge[]) this.edges)[nextIdx]).startY;
            ((Matrix[]) this.edgeMatrices)[nextIdx].mapPoints((float[]) this.tempPoints);
            // The edge length is the distance between this corner's mapped end and the next
            // corner's mapped start, shortened by 0.001 and clamped at 0. A 100-unit gap gives
            // 99.999, and a gap of 0.0005 gives 0.
            float sectionLength = (float) Math.hypot(((float[]) this.pointBuffer)[0] - ((float[]) this.tempPoints)[0], ((float[]) this.pointBuffer)[1] - ((float[]) this.tempPoints)[1]);
            sectionLength = Math.max(sectionLength - 0.001f, 0.0f);
            ((float[]) this.pointBuffer)[0] = ((ShapeEdge) ((ShapeEdge[]) this.edges)[i]).endX;
            ((float[]) this.pointBuffer)[1] = ((ShapeEdge) ((ShapeEdge[]) this.edges)[i]).endY;
            ((Matrix[]) this.edgeMatrices)[i].mapPoints((float[]) this.pointBuffer);
            // Edges 1 and 3 measure the corner end's x distance from the frame centre; edges 0 and
            // 2 measure its y distance. For example, an end at x=20 in a frame centred at x=50
            // gives 30.
            float alignmentThreshold = (i == 1 || i == 3)
                ? Math.abs(frame.centerX() - ((float[]) this.pointBuffer)[0])
                : Math.abs(frame.centerY() - ((float[]) this.pointBuffer)[1]);
            ShapeEdge tmpEdge = (ShapeEdge) this.tempEdge;
            // The scratch edge is reset before each builder call so the previous edge's operations
            // do not carry into this one.
            tmpEdge.reset(0.0f, 0.0f, 270.0f, 0.0f);
            // Edge i follows corner i: 0 right, 1 bottom, 2 left, 3 top.
            FacebookHelper edgeBuilder = shapeModel.rightEdge;
            if (i == 1) edgeBuilder = shapeModel.bottomEdge;
            else if (i == 2) edgeBuilder = shapeModel.leftEdge;
            else if (i == 3) edgeBuilder = shapeModel.topEdge;
            edgeBuilder.drawEdge(sectionLength, alignmentThreshold, interpolation, tmpEdge);
            ((Path) this.mediaSourceHolder).reset();
            tmpEdge.applyToPath((Matrix) ((Matrix[]) this.edgeTransforms)[i], (Path) this.mediaSourceHolder);
            // When enabled and the edge is a special type or overlaps either neighbouring corner,
            // the edge is drawn as its own subpath in innerPath, starting at its mapped start
            // point, and joined by union at the end. Otherwise it is appended directly to the
            // outline.
            if (this.enabled && (edgeBuilder.isSpecialType() || intersectsEdge((Path) this.mediaSourceHolder, i) || intersectsEdge((Path) this.mediaSourceHolder, nextIdx))) {
                ((Path) this.mediaSourceHolder).op((Path) this.mediaSourceHolder, (Path) this.cutoutPath, Path.Op.DIFFERENCE);
                ((float[]) this.pointBuffer)[0] = tmpEdge.startX;
                ((float[]) this.pointBuffer)[1] = tmpEdge.startY;
                ((Matrix[]) this.edgeTransforms)[i].mapPoints((float[]) this.pointBuffer);
                ((Path) this.innerPath).moveTo(((float[]) this.pointBuffer)[0], ((float[]) this.pointBuffer)[1]);
                tmpEdge.applyToPath((Matrix) ((Matrix[]) this.edgeTransforms)[i], (Path) this.innerPath);
            } else {
                tmpEdge.applyToPath((Matrix) ((Matrix[]) this.edgeTransforms)[i], outputPath);
            }
            // Mirrors the corner case: edge i fills edgePaths slot i and clears flag i + 4, so
            // flag indices 0-3 belong to corners and 4-7 to edges.
            if (callback != null) {
                Matrix shapeValue = (Matrix) ((Matrix[]) this.edgeTransforms)[i];
                ShapeState proxy2 = (ShapeState) callback.delegate;
                proxy2.flags.set(i + 4, false);
                tmpEdge.applyAngle(tmpEdge.endAngle);
                Matrix shapeMatrix = new Matrix(shapeValue);
                proxy2.edgePaths[i] = new ShapeEdgePath(new ArrayList(tmpEdge.operations), shapeMatrix);
            }
        }
        outputPath.close();
        ((Path) this.innerPath).close();
        // The union runs only when at least one edge was routed to innerPath.
        if (!((Path) this.innerPath).isEmpty()) {
            outputPath.op((Path) this.innerPath, Path.Op.UNION);
        }
    }

    /**
     * Recomputes every offset as a running sum of window counts: records with 3, 0 and 2 windows
     * get offsets 0, 3 and 3. An empty list returns Timeline.EMPTY instead of a new
     * SourceTimeline.
     */
    public Timeline createTimeline() {
        ArrayList sources = (ArrayList) this.edgeMatrices;
        if (sources.isEmpty()) return Timeline.EMPTY;
        int offset = 0;
        for (int i = 0; i < sources.size(); i++) {
            MediaSourceInfo mediaSourceInfo = (MediaSourceInfo) sources.get(i);
            mediaSourceInfo.offset = offset;
            offset += mediaSourceInfo.mediaSource.timeline.wrapped.getWindowCount();
        }
        return new SourceTimeline(sources, (ShuffleOrder) this.mediaSourceHolder);
    }

    /**
     * Disables each queued record that has no periods left and drops it from the release set.
     * Records that still have periods stay queued.
     */
    public void releaseIdleSources() {
        Iterator iterator = ((HashSet) this.tempEdge).iterator();
        while (iterator.hasNext()) {
            MediaSourceInfo mediaSourceInfo = (MediaSourceInfo) iterator.next();
            if (mediaSourceInfo.children.isEmpty()) {
                TrackHolder trackHolder = (TrackHolder) ((HashMap) this.innerPath).get(mediaSourceInfo);
                if (trackHolder != null) {
                    trackHolder.source.disable(trackHolder.callback);
                }
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the set.
                iterator.remove();
            }
        }
    }

    /**
     * Releases a source only once it is both marked removed and has no periods. It then releases
     * the source, removes both registrations of its listener, and drops the record from the holder
     * map and the release set.
     */
    public void maybeReleaseSource(MediaSourceInfo mediaSourceInfo) {
        if (mediaSourceInfo.removed && mediaSourceInfo.children.isEmpty()) {
            TrackHolder trackHolder = (TrackHolder) ((HashMap) this.innerPath).remove(mediaSourceInfo);
            // Requires a TrackHolder for the record, and only prepareSource stores one. Without
            // it, getClass throws NullPointerException.
            trackHolder.getClass();
            MediaSource mediaSource = trackHolder.source;
            PremiumScreenMode sourceCallback = trackHolder.callback;
            mediaSource.release(sourceCallback);
            PurchaseParams innerListener = trackHolder.sourceCallback;
            mediaSource.removeEventListener(innerListener);
            mediaSource.removeRegistration(innerListener);
            ((HashSet) this.tempEdge).remove(mediaSourceInfo);
        }
    }

    /**
     * Draws corner position into scratchPath and intersects it with testPath in place, so the
     * caller's path is changed. The bounds of that intersection decide the result.
     */
    public boolean intersectsEdge(Path testPath, int position) {
        ((Path) this.scratchPath).reset();
        ((ShapeEdge) ((ShapeEdge[]) this.edges)[position]).applyToPath(((Matrix[]) this.edgeMatrices)[position], (Path) this.scratchPath);
        RectF bounds = new RectF();
        testPath.computeBounds(bounds, true);
        ((Path) this.scratchPath).computeBounds(bounds, true);
        testPath.op((Path) this.scratchPath, Path.Op.INTERSECT);
        testPath.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f);
    }

    /**
     * Stores the record's TrackHolder first. It then adds the PurchaseParams listener to both the
     * source's event dispatcher and its listener registry, and finally prepares the source with
     * the PremiumScreenMode caller.
     */
    public void prepareSource(MediaSourceInfo mediaSourceInfo) {
        MediaSource mediaSource = mediaSourceInfo.mediaSource;
        PremiumScreenMode internalListener = new PremiumScreenMode(this);
        PurchaseParams externalListener = new PurchaseParams(15, this, mediaSourceInfo);
        ((HashMap) this.innerPath).put(mediaSourceInfo, new TrackHolder(mediaSource, internalListener, externalListener));
        int threadProperty = PlayerConstants.VERSION;
        Looper appLooper = Looper.myLooper();
        // Events are delivered on the calling thread's Looper, or on the main Looper when the
        // calling thread has none.
        Handler appHandler = new Handler(appLooper != null ? appLooper : Looper.getMainLooper(), null);
        mediaSource.getClass();
        k1_2 eventDispatcher = mediaSource.eventDispatcher;
        eventDispatcher.getClass();
        HandlerListener handlerEntry = new HandlerListener();
        handlerEntry.handler = appHandler;
        handlerEntry.listener = externalListener;
        ((CopyOnWriteArrayList) eventDispatcher.d).add(handlerEntry);
        Looper mainLooper = Looper.myLooper();
        Handler specificHandler = new Handler(mainLooper != null ? mainLooper : Looper.getMainLooper(), null);
        ListenerRegistry listenerRegistry = mediaSource.listenerRegistry;
        listenerRegistry.getClass();
        HandlerRegistration handlerEntry2 = new HandlerRegistration();
        handlerEntry2.handler = specificHandler;
        handlerEntry2.listener = externalListener;
        listenerRegistry.entries.add(handlerEntry2);
        mediaSource.prepare(internalListener, (RendererCapabilities) this.scratchPath, (LoaderConfig) this.edges);
    }

    /**
     * Looks up the owning record by identity, releases the period, and removes its id from the
     * record's children. The record must be in the map, or getClass throws NullPointerException.
     */
    public void removeMediaPeriod(MediaPeriodKey mediaPeriodKey) {
        MediaSourceInfo mediaSourceInfo = (MediaSourceInfo) ((IdentityHashMap) this.edgeTransforms).remove(mediaPeriodKey);
        mediaSourceInfo.getClass();
        mediaSourceInfo.mediaSource.releasePeriod(mediaPeriodKey);
        mediaSourceInfo.children.remove(((MediaPeriodWrapper) mediaPeriodKey).periodId);
        // Idle sources are swept only while other periods remain. The owning record is then
        // released if it was removed and is now childless.
        if (!((IdentityHashMap) this.edgeTransforms).isEmpty()) {
            releaseIdleSources();
        }
        maybeReleaseSource(mediaSourceInfo);
    }

    /**
     * Removes the half-open range fromIndex to toIndex - 1, working from the end so earlier
     * indices stay valid. Each removal shifts later offsets down by the removed record's window
     * count, so removing a 2-window record moves a following record from offset 7 to 5.
     */
    public void removeMediaSources(int fromIndex, int toIndex) {
        for (int i = toIndex - 1; i >= fromIndex; i--) {
            ArrayList sources = (ArrayList) this.edgeMatrices;
            MediaSourceInfo mediaSourceInfo = (MediaSourceInfo) sources.remove(i);
            ((HashMap) this.tempPoint).remove(mediaSourceInfo.uid);
            int offset = -mediaSourceInfo.mediaSource.timeline.wrapped.getWindowCount();
            for (int j = i; j < sources.size(); j++) {
                MediaSourceInfo existingInfo = (MediaSourceInfo) sources.get(j);
                existingInfo.offset += offset;
            }
            // The record is marked removed even when not enabled, so a later removeMediaPeriod can
            // still release it through maybeReleaseSource.
            mediaSourceInfo.removed = true;
            if (this.enabled) {
                maybeReleaseSource(mediaSourceInfo);
            }
        }
    }
}
