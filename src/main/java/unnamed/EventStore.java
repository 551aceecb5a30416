package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** The undelivered tracking requests, kept in the app's preferences until they are removed. */
public class EventStore {
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private EventStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static EventStore create(Context context) {
        return new EventStore(context.getSharedPreferences("report_events", Context.MODE_PRIVATE));
    }

    public void save(TrackingEvent event) {
        // The event id is the key, so saving the same id again replaces the earlier entry.
        prefs.edit().putString(event.getId(), gson.toJson(event)).apply();
    }

    public void remove(String id) {
        // apply writes to disk later, but getAll in this process already sees the removal.
        prefs.edit().remove(id).apply();
    }

    public List<TrackingEvent> getAll() {
        List<TrackingEvent> list = new ArrayList<>();
        // Every value in this file is read as event JSON, and the order of the list is not
        // defined.
        for (Object json : prefs.getAll().values()) {
            list.add(gson.fromJson((String) json, TrackingEvent.class));
        }
        return list;
    }
}
