// Stand-in (stubs/) of the game's item stack: its item and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    class_1799(class_1792 item) { this.item = item; }

    /**
     * Only air counts as empty here; the game also checks stack size.
     */
    public boolean method_7960() { return item.id().equals("air"); }

    public boolean method_57826(class_9331<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) { return (T) components.get(type); }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) { return (T) components.put(type, value); }

    // The custom name if set, else the item's own
    public class_2561 method_7964() {
        class_2561 custom = method_58694(class_9334.field_49631);
        return custom != null ? custom : class_2561.method_43470(item.id());
    }
}
