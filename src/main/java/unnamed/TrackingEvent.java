package unnamed;

import java.util.UUID;

/** A tracking request kept until it is delivered: its id, the ad's impression id, its type and its URL or body. */
public class TrackingEvent {
    private String id;
    private String impId;
    private String data;
    private int type;

    public static TrackingEvent create(String impId, String data, int type) {
        TrackingEvent event = new TrackingEvent();
        // A random UUID per event, so two events with the same data stay distinct.
        event.id = UUID.randomUUID().toString();
        event.impId = impId;
        event.data = data;
        event.type = type;
        return event;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
