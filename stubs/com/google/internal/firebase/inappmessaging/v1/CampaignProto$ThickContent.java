// Stands for Firebase in-app messaging's campaign proto (not served): a campaign's content and which kind
// of message (banner, modal, image only, card, or none set) it shows.
package com.google.internal.firebase.inappmessaging.v1;

public final class CampaignProto$ThickContent {
    public enum MessageDetailsCase { BANNER, MODAL, IMAGE_ONLY, CARD, MESSAGEDETAILS_NOT_SET }

    public static final class Content {
        private final MessageDetailsCase messageDetailsCase;
        public Content(MessageDetailsCase messageDetailsCase) { this.messageDetailsCase = messageDetailsCase; }
        public MessageDetailsCase getMessageDetailsCase() { return messageDetailsCase; }
    }

    private final Content content;
    public CampaignProto$ThickContent(Content content) { this.content = content; }
    public Content getContent() { return content; }
}
