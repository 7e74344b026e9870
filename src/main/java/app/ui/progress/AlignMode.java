/*
 * Two alignment choices that carry no data of their own.
 */
package app.ui.progress;

public enum AlignMode {
    ALIGN_PROGRESS,
    ALIGN_CONTAINER
}
