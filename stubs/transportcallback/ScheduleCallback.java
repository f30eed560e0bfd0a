// Stand-in for data transport's schedule callback: told null once the event is scheduled, or the failure.
package transportcallback;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
