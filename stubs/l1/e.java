// Stand-in for Google datatransport's reschedule step under its shrunk name: asks the uploader's
// work scheduler to try the task again with the next attempt number.
package l1;

public final class e implements n1.b_2 {
    private final i_2 uploader;
    private final f1.i_2 task;
    private final int attempt;

    public e(i_2 uploader, f1.i_2 task, int attempt) {
        this.uploader = uploader;
        this.task = task;
        this.attempt = attempt;
    }

    @Override
    public Object b() {
        uploader.d.a(task, attempt + 1, false);
        return null;
    }
}
