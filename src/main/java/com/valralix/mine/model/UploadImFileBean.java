package com.valralix.mine.model;

import androidx.annotation.Keep;

/**
 * Answer of the chat file upload. The chat screen only waits for it to succeed; the sent file
 * reaches the conversation through the socket.
 */
@Keep
public class UploadImFileBean {
}
