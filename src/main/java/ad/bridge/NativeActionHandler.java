/*
 * Dispatches a bridge event by the integer kind fixed at construction. Some kinds build a JSON
 * reply at once: a success flag, a CRC32 or SHA-1 of the data string, or a list of random UUIDs.
 * Others only change state or hand work to TaskQueue or Heartbeat, and kind 2 turns a payload into
 * a row for the event store. Replies go out through the event's reply(...).send() chain, and kinds
 * that build no reply send nothing here. Any kind outside 0 to 8 falls to the default branch.
 */
package ad.bridge;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.CRC32;

import app.melvovan.compose.SharedHelpers;
import app.helpers.IndexedTask;
import app.media.internal.EditorLauncher;
import app.util2.AppUtils;
import editor.MessageQueue;

public final class NativeActionHandler implements ActionHandler
{
    /**
     * Selects the branch of apply; being final, one instance always handles the same kind of
     * event.
     */
    public final int type;

    public NativeActionHandler(int i) {
        type = i;
    }

    @Override
    public final void apply(AdEvent adEvent) {
        int i = type;
        switch (i) {
            case 0:
                JsonMap jsonMap = new JsonMap();
                AppUtils.putBooleanValue(jsonMap, "success", true);
                adEvent.reply(jsonMap).send();
                return;
            case 1:
                TaskQueue.post(new HomeHost(adEvent, 0));
                return;
            case 2:
                Heartbeat heartbeat = Heartbeat.getInstance();
                EventSchema schema = (EventSchema) heartbeat.schema;
                // Nothing is recorded unless a schema is loaded and the event carries params;
                // every failed check below returns quietly without a reply.
                if (schema != null && adEvent.params != null) {
                    JsonMap payload = adEvent.params.optObject("payload");
                    if (payload != null) {
                        String s = payload.getString("request_type");
                        EventSchema currentSchema = (EventSchema) heartbeat.schema;
                        EventType eventType = null;
                        // Types are scanned in list order, and request types are checked before
                        // aliases of the same type, so when two types share a name the earlier one
                        // wins; an empty request type matches nothing and nothing is stored.
                        if (!s.isEmpty()) {
                            // Find the first event type listing this request type in either of its name lists
                            outer:
                            for (EventType candidate : (ArrayList<EventType>) currentSchema.eventTypes) {
                                for (String requestType : candidate.requestTypes) {
                                    if (s.equals(requestType)) {
                                        eventType = candidate;
                                        break outer;
                                    }
                                }
                                for (String alias : candidate.aliases) {
                                    if (s.equals(alias)) {
                                        eventType = candidate;
                                        break outer;
                                    }
                                }
                            }
                        }
                        if (eventType != null) {
                            // Only NumberFormatException and NullPointerException from converting
                            // or storing are caught and logged with the schema version; other
                            // exceptions leave apply, and the empty flag is cleared only after
                            // both insert and notify return.
                            try {
                                ContentValues contentValues = Heartbeat.toContentValues(payload, eventType);
                                EventStore.getInstance().insert(eventType.name, contentValues);
                                EventStore.getInstance().notifyInserted(eventType, contentValues);
                                heartbeat.empty = false;
                            } catch (NumberFormatException | NullPointerException e) {
                                e.printStackTrace();
                                AnalyticsLogger.log("Error parsing event:" + s + " " + payload.toString() + "Schema version: " + ((EventSchema) heartbeat.schema).version + " " + " e: " + e.toString(), 0, 1, true);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // The level is stored without range checks and affects later readers of the static
                // field.
                AutoAiToolBinding.logLevel = adEvent.params.getInt("level");
                return;
            case 4:
                JsonMap jsonMap2 = new JsonMap();
                String data = adEvent.params.getString("data");
                ThreadPoolExecutor executor = TaskQueue.executor;
                CRC32 crc32 = new CRC32();
                // CRC32.update(int) uses only the low eight bits of each char, so the checksum
                // covers the low byte of every UTF-16 unit.
                for (int i3 = 0; i3 < data.length(); i3++) {
                    crc32.update(data.charAt(i3));
                }
                // getValue returns the unsigned 32-bit checksum in a long; the int cast keeps its
                // bits, so 0xFFFFFFFF is sent as -1.
                int crc2 = (int) crc32.getValue();
                AppUtils.putIntegerValue(crc2, "crc32", jsonMap2);
                adEvent.reply(jsonMap2).send();
                return;
            case 5:
                JsonMap jsonMap3 = new JsonMap();
                JsonMap jsonMap4 = adEvent.params;
                String sha1;
                sha1 = TaskQueue.sha1Hex(jsonMap4.getString("data"));
                AppUtils.putStringValue(jsonMap3, "sha1", sha1);
                adEvent.reply(jsonMap3).send();
                return;
            case 6:
                int n = adEvent.params.getInt("number");
                JsonMap jsonMap5 = new JsonMap();
                ThreadPoolExecutor uuidExecutor = TaskQueue.executor;
                MessageQueue messageQueue = new MessageQueue(9);
                int i4 = 0;
                // A number of zero or less leaves the array empty; otherwise one UUID is generated
                // per step.
                while (i4 < n) {
                    messageQueue.put(TaskQueue.randomUuid());
                    i4++;
                }
                AppUtils.putArrayValue(jsonMap5, "uuids", messageQueue);
                adEvent.reply(jsonMap5).send();
                return;
            case 7:
                Heartbeat.getInstance().schedule(new EditorLauncher(10), -1L);
                return;
            case 8:
                JsonMap jsonMap6 = adEvent.params;
                final String s = jsonMap6.getString("type");
                final String s2 = jsonMap6.getString("message");
                // The type and message are handed to a task posted on the queue, and no reply is
                // sent.
                TaskQueue.post(new IndexedTask(20, s, s2, false));
                return;
            default:
                final HomeHost homeHost = new HomeHost(adEvent, 1);
                // A false result means the task did not run on the executor; the failure is logged
                // and ad requests are disabled.
                if (!TaskQueue.tryExecute(TaskQueue.executor, homeHost)) {
                    SharedHelpers.getAdsManager().getLogger().log("Error retrieving device info, disabling AdColony.", 0, 0, true);
                    AdRequestFactory.disable();
                }
        }
    }
}
