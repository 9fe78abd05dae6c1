/*
 * Contract through which the chat presenter drives the chat screen. It covers list changes (dates,
 * history pages, new, changed and removed messages, typing), loading and input visibility, title
 * states, error messages, file picking and upload progress, solution confirmation and operator
 * rating. Every method except the two position queries is a void command, so the view reports back
 * only through those two ints.
 */
package store.panda.client.presentation.screens.chat;

import java.util.List;

import store.panda.client.data.model.FileData;
import store.panda.client.data.remote.misc.DiscussionSolutionVariant;
import store.panda.client.paging.PagingResult;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.screens.chat.message.entity.ChatDateItem;
import store.panda.client.presentation.screens.chat.message.entity.MessageItem;

public interface ChatView extends MvpView {

    void addDate(ChatDateItem entity);

    void addHistoryMessages(List<MessageItem> messages);

    /**
     * The date item travels with the message, as in addNewMessageBefore, so a date header can be
     * placed next to it.
     */
    void addNewMessage(MessageItem item, ChatDateItem dateItem);

    /**
     * Inserts newItem before an existing item; dateItem is passed along so a date header can go
     * with it.
     */
    void addNewMessageBefore(MessageItem existing, MessageItem newItem, ChatDateItem dateItem);

    void applyPaging(PagingResult pagingResult);

    /**
     * max is the number of files being uploaded; showFilesUploadingProgress must
     * have been called for them first.
     */
    void changeFilesUploadingProgress(int progress, int max);

    void changeMessage(MessageItem oldItem, MessageItem newItem);

    void clearChat();

    void disableSolutions();

    void fillMessageForm(String message);

    /**
     * One of only two queries in the contract; each returns a list position and takes no
     * arguments.
     */
    int getLastMessagePosition();

    int getLastVisibleItemPosition();

    void hideFilesUploadingProgress();

    void hideListLoading();

    void hideMessageInput();

    void hideSolutionConfirmationProgressDialog();

    void hideTyping();

    void removeMessage(MessageItem item);

    void requestConfirmationOfSolution(DiscussionSolutionVariant solutionVariant);

    void requestPermission();

    void scrollToBottom();

    void scrollToBottomOnFirstHistoryLoad();

    void showAttachUnavaliableError();

    void showChatUnavaliableError();

    void showDefaultTitle();

    void showFileAttachError();

    void showFileIncompatibleError();

    void showFileTooLargeError();

    /**
     * Receives the full upload list and the subset that failed, so the dialog can compare the two.
     */
    void showFilesUploadingErrorDialog(List<FileData> allFiles, List<FileData> failedFiles);

    /**
     * Its uploaded and total counts start the progress display that changeFilesUploadingProgress
     * later updates.
     */
    void showFilesUploadingProgress(int uploaded, int total);

    void showListLoading();

    void showMessageInput();

    void showNoConnectionTitle();

    /**
     * The three strings are passed straight through, and the view opens the rating screen with
     * them.
     */
    void showRateOperatorScreen(String operatorName, String avatarUrl, String operatorId);

    void showSendingMessageError();

    void showSolutionConfirmationError();

    void showSolutionConfirmationProgressDialog();

    void showTyping(String avatarUrl);

    void startFilePick();
}
