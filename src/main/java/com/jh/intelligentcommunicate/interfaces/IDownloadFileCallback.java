/*
 * AttachPreviewUtils calls at most one of these per preview, on the main thread.
 */
package com.jh.intelligentcommunicate.interfaces;

/**
 * Outcome of an attachment download: the local path of the finished file, or a failure.
 */
public interface IDownloadFileCallback {
    void downloadComplete(String downloadUrl);
    void downloadFail();
}
