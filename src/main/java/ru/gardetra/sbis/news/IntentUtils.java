/*
 * Builds Intents that open the news screen through one fixed action string, each carrying the news
 * id under "news_uuid". The other three builders start from the one-argument getNewsIntent and add
 * extras for a pending reply, a comment to show, or a ready card model.
 */
package ru.gardetra.sbis.news;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

import ru.gardetra.sbis.common.util.UUIDUtils;
import ru.gardetra.sbis.news.ui.newscard.NewsCardTransferModel;

public class IntentUtils {

    public static Intent getNewsIntent(@NonNull String event) {
        Intent intent = new Intent("ru.evlaria.clients.brand.uralkorma.NEWS_ACTIVITY");
        intent.putExtra("news_uuid", event);
        return intent;
    }

    @NonNull
    public static Intent getNewsReplyCommentIntent(@NonNull String event, @Nullable UUID messageUuid, @Nullable UUID commentUuid) {
        Intent intent = getNewsIntent(event);
        // Reply extras are added only when messageUuid is present. commentUuid is not checked here
        // before it is converted.
        if (messageUuid != null) {
            intent.putExtra("news_message_uuid", UUIDUtils.toString(messageUuid));
            intent.putExtra("news_comment_uuid", UUIDUtils.toString(commentUuid));
            intent.putExtra("news_activity_pending_reply", true);
        }
        return intent;
    }

    @NonNull
    public static Intent getNewsShowCommentIntent(@NonNull String event, @Nullable UUID commentUuid) {
        Intent intent = getNewsIntent(event);
        if (commentUuid != null) {
            // The comment id is stored under the message key, not under "news_comment_uuid".
            intent.putExtra("news_message_uuid", UUIDUtils.toString(commentUuid));
        }
        return intent;
    }

    public static Intent getNewsIntent(@NonNull String event, @NonNull NewsCardTransferModel newsModel) {
        Intent intent = getNewsIntent(event);
        intent.putExtra("NewsActivity.TRANSFER_MODEL_EXTRA", newsModel);
        return intent;
    }
}
