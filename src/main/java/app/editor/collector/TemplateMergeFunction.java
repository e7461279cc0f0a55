/*
 * Three-argument suspending function with two modes set by type. Mode 0 pairs a list of image URIs
 * with a template's concepts and yields one CollageItemData per concept. Mode 1 keeps only
 * purchased Purchase entries and pairs each one with the BillingPlan whose product id matches its
 * first product. invoke copies its first two arguments into items and other on a fresh instance
 * and runs invokeSuspend at once, so the instance that receives the call is never changed.
 */
package app.editor.collector;

import android.net.Uri;

import collage.CollageItemData;
import app.billing.BillingPlan;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import ixvelio.app.remove.melvovan.data.template.Concept;
import ixvelio.app.remove.melvovan.data.template.Template;

public final class TemplateMergeFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the URI list in mode 0 and the purchase list in mode 1.
     */
    public List items;
    /**
     * Holds the template in mode 0 and the plan list in mode 1.
     */
    public Object other;
    public final int type;

    /**
     * Creates a mode 0 instance with no completion, which only serves as the entry point whose
     * invoke builds the working copies.
     */
    public TemplateMergeFunction() {
        super(3, null);
        this.type = 0;
    }

    /**
     * i is the arity handed to SuspendLambda and i1 the mode; invoke always passes an arity of 3.
     */
    public TemplateMergeFunction(int i, Continuation continuation, int i1) {
        super(i, continuation);
        this.type = i1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.type;
        List list = (List) obj;
        switch (i) {
            case 0:
                Template template = (Template) obj2;
                Continuation continuation = (Continuation) obj3;
                // The copy keeps mode 0, so this branch only ever produces mode 0 work.
                TemplateMergeFunction templateMergeFunction = new TemplateMergeFunction(3, continuation, 0);
                templateMergeFunction.items = (List) list;
                templateMergeFunction.other = template;
                return templateMergeFunction.invokeSuspend(Unit.INSTANCE);
            default:
                List list2 = (List) obj2;
                Continuation continuation2 = (Continuation) obj3;
                TemplateMergeFunction templateMergeFunction2 = new TemplateMergeFunction(3, continuation2, 1);
                templateMergeFunction2.items = (List) list;
                templateMergeFunction2.other = (List) list2;
                return templateMergeFunction2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = null;
        switch (this.type) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(obj);
                List items = (List) this.items;
                Template template = (Template) this.other;
                // A null template, or one with null concepts, leaves result null, and the method
                // then returns an empty list instead of null.
                if (template != null) {
                    List<Concept> concepts = template.getConcepts();
                    if (concepts != null) {
                        Iterable<Concept> iterable = concepts;
                        // The list is pre-sized to the concept count, or to 10 if the count is
                        // unknown.
                        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        int i = 0;
                        // Items are matched by position, so concept i takes items.get(i). The URI
                        // list needs at least as many entries as there are concepts, or get throws
                        // IndexOutOfBoundsException.
                        for (Object element : iterable) {
                            int i2 = i + 1;
                            // Throws if the index has wrapped negative after more than
                            // Integer.MAX_VALUE elements.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Concept concept = (Concept) element;
                            // The last argument joins the URI text and the index, so a URI u at
                            // index 2 gives u_2, and the value stays distinct even when the same
                            // URI fills two slots.
                            arrayList.add(new CollageItemData((Uri) items.get(i), concept, template.getAspectRatio(), items.get(i) + "_" + i));
                            i = i2;
                        }
                        result = arrayList;
                    }
                }
                return result == null ? EmptyList.INSTANCE : result;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(obj);
                List purchases = (List) this.items;
                List plans = (List) this.other;
                Iterable iterable = (Iterable) purchases;
                ArrayList arrayList3 = new ArrayList<>();
                for (Object obj4 : iterable) {
                    // Keep only purchases in the purchased state.
                    if (((Purchase) obj4).getPurchaseState() == 1) {
                        arrayList3.add(obj4);
                    }
                }
                // Sized to the filtered purchases, because each of them yields exactly one pair.
                ArrayList arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                // Example: purchases A (state 1, product x) and B (state 2), with plans for x and
                // y, give a single pair of A and plan x.
                for (Purchase purchase : (ArrayList<Purchase>) arrayList3) {
                    // Each purchase scans the plan list from the start and stops at the first
                    // equal product id, so with duplicate ids the earlier plan wins.
                    Iterator it5 = ((Iterable) plans).iterator();
                    Object obj2;
                    while (true) {
                        if (it5.hasNext()) {
                            obj2 = it5.next();
                            // first throws NoSuchElementException for a purchase that lists no
                            // products, and a null plan product id throws NullPointerException
                            // here.
                            if (((BillingPlan) obj2).getProductId().equals(CollectionsKt.first(purchase.getProducts()))) {
                                break;
                            }
                        } else {
                            // A purchase with no matching plan is still kept and is paired with
                            // null.
                            obj2 = null;
                            break;
                        }
                    }
                    arrayList4.add(new Pair(purchase, obj2));
                }
                return arrayList4;
            }
        }
    }
}
