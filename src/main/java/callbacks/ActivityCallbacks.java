package callbacks;

/**
 * Set-up step an activity runs on top of the cart and consent callbacks.
 */
public interface ActivityCallbacks {
    void initPerformanceMonitoring();
}
