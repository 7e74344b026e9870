// Stand-in for datatransport's Uploader (library internal).
package uploader;

public class EventUploader {
    public Object eventStore;
    public Object healthStore;
}
