/*
 * Sends mail through EmailUtils to a GreenMail SMTP server started fresh for each test on a free
 * local port, and reads back what it received. FOREACH mode sends one message per recipient, BATCH
 * sends one message addressed to all of them, and HTML mails can carry file attachments. Bad input
 * is refused with a RuntimeException before anything is sent.
 */
package com.github.velterio.vplus.data.utils;

import com.github.velterio.vplus.data.enums.common.BatchEnum;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.mail.javamail.JavaMailSenderImpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EmailUtilsTest {

    GreenMail greenMail;
    JavaMailSenderImpl sender;

    @BeforeEach
    void startSmtp() {
        // Port 0 takes a free port, which is read back from the SMTP server for the sender.
        greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        sender = new JavaMailSenderImpl();
        sender.setHost("127.0.0.1");
        sender.setPort(greenMail.getSmtp().getPort());
        // The username becomes the From address of every message, as the assertions below show.
        sender.setUsername("robot@vplus.io");
    }

    @AfterEach
    void stopSmtp() {
        greenMail.stop();
    }

    @Test
    void sendTextOnePerRecipientOrOneToAll() throws Exception {
        EmailUtils.sendText(sender, Arrays.asList("a@vplus.io", "b@vplus.io"), "周报", "本周完成", BatchEnum.FOREACH);
        MimeMessage[] each = greenMail.getReceivedMessages();
        assertEquals(2, each.length);
        for (MimeMessage message : each) {
            // In FOREACH mode each message names just its own recipient.
            assertEquals(1, message.getRecipients(Message.RecipientType.TO).length);
            assertEquals("周报", message.getSubject());
            assertEquals("robot@vplus.io", message.getFrom()[0].toString());
            // trim drops any line ending added to the plain-text body in transit.
            assertEquals("本周完成", message.getContent().toString().trim());
        }

        // Clearing the mailboxes lets the BATCH send be counted on its own.
        greenMail.purgeEmailFromAllMailboxes();
        EmailUtils.sendText(sender, Arrays.asList("a@vplus.io", "b@vplus.io"), "通知", "全体", BatchEnum.BATCH);
        // GreenMail stores one copy per mailbox, so the first copy is enough to see both addresses
        // in its To header.
        assertEquals(2, greenMail.getReceivedMessages()[0].getRecipients(Message.RecipientType.TO).length);
    }

    @Test
    void sendHtmlWithAttachments(@TempDir Path dir) throws Exception {
        Path report = Files.writeString(dir.resolve("report.txt"), "attached");
        EmailUtils.sendHtml(sender, Arrays.asList("a@vplus.io", "b@vplus.io"), "报表", "<b>见附件</b>",
                Collections.singletonList(report.toString()), BatchEnum.FOREACH);
        MimeMessage[] each = greenMail.getReceivedMessages();
        assertEquals(2, each.length);
        // Messages arrive in the order of the recipient list.
        assertEquals("a@vplus.io", each[0].getRecipients(Message.RecipientType.TO)[0].toString());
        assertEquals("b@vplus.io", each[1].getRecipients(Message.RecipientType.TO)[0].toString());
        String text = text(each[1].getContent());
        // The attachment keeps the file's own name, report.txt, not the full temp path.
        assertTrue(text.contains("<b>见附件</b>") && text.contains("report.txt:attached"));

        greenMail.purgeEmailFromAllMailboxes();
        EmailUtils.sendHtml(sender, Arrays.asList("a@vplus.io", "b@vplus.io"), "报表", "<i>全体</i>", null, BatchEnum.BATCH);
        assertEquals(2, greenMail.getReceivedMessages()[0].getRecipients(Message.RecipientType.TO).length);
    }

    /**
     * Flattens nested multipart content into one line per part as file name, colon and text; parts
     * without a file name print as null, which the contains checks tolerate.
     */
    static String text(Object content) throws Exception {
        if (!(content instanceof MimeMultipart)) {
            return content.toString();
        }
        MimeMultipart multipart = (MimeMultipart) content;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < multipart.getCount(); i++) {
            sb.append(multipart.getBodyPart(i).getFileName()).append(':').append(text(multipart.getBodyPart(i).getContent())).append('\n');
        }
        return sb.toString();
    }

    @Test
    void missingPartsAreRefused() {
        // A null sender, an empty recipient list, a blank subject and empty HTML content are each
        // refused.
        assertThrows(RuntimeException.class, () -> EmailUtils.sendText(null, Arrays.asList("a@vplus.io"), "s", "c", BatchEnum.BATCH));
        assertThrows(RuntimeException.class, () -> EmailUtils.sendText(sender, Collections.emptyList(), "s", "c", BatchEnum.BATCH));
        assertThrows(RuntimeException.class, () -> EmailUtils.sendText(sender, Arrays.asList("a@vplus.io"), " ", "c", BatchEnum.BATCH));
        assertEquals("参数错误", assertThrows(RuntimeException.class,
                () -> EmailUtils.sendHtml(sender, Arrays.asList("a@vplus.io"), "s", "", null, BatchEnum.BATCH)).getMessage());
        // None of the refused calls reached the server.
        assertEquals(0, greenMail.getReceivedMessages().length);
    }
}
