/*
 * Sends mail through a Spring JavaMailSenderImpl in two forms: plain text, or HTML with file
 * attachments. Both methods check their inputs, build one template message with the sender's
 * username as From, then either copy it once per recipient (FOREACH) or address a single message
 * to everyone. All messages go out in one send call, and the built messages are returned.
 */
package com.github.velterio.vplus.data.utils;

import com.github.velterio.vplus.data.enums.common.BatchEnum;
import com.google.common.collect.Lists;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;

import javax.mail.internet.MimeMessage;

import org.springframework.core.io.FileSystemResource;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * 邮件发送
 */
public class EmailUtils {

    /**
     * 发送简单文本类、形式简单邮件
     * @param sender
     * @param to
     * @param subject
     * @param content
     * @return
     */
    public static List<SimpleMailMessage> sendText(JavaMailSenderImpl sender, List<String> to, String subject, String content, BatchEnum dealEnum){
        // Throws a RuntimeException before anything is built if the sender is null, the recipient
        // list is null or empty, or the subject or body is blank.
        if(null == sender || org.apache.commons.collections.CollectionUtils.isEmpty(to)
                || org.apache.commons.lang3.StringUtils.isBlank(subject)
                || org.apache.commons.lang3.StringUtils.isBlank(content)) {
            throw new RuntimeException("参数错误");
        }
        List<SimpleMailMessage> list = Lists.newArrayList();
        SimpleMailMessage message = new SimpleMailMessage();
        message.setFrom(sender.getUsername());
        message.setSubject(subject);
        message.setText(content);
        // For FOREACH, each recipient gets its own copy made with the copy constructor, so no
        // recipient sees the others; to = [a, b] gives two messages. Any other value, including
        // null, gives one message with both addresses.
        if(BatchEnum.FOREACH == dealEnum) {
            for(String t:to) {
                SimpleMailMessage single = new SimpleMailMessage(message);
                single.setTo(t);
                list.add(single);
            }
        } else {
            message.setTo(to.toArray(new String[0]));
            list.add(message);
        }
        // The whole batch goes out in one call, and any exception thrown by send reaches the
        // caller.
        sender.send(list.toArray(new SimpleMailMessage[0]));
        return list;
    }

    /**
     * 发送链接超文本形式邮件并携带附件
     * @param sender
     * @param to
     * @param subject
     * @param html
     * @param attaches 附件FILE绝对路径
     * @return
     */
    public static List<MimeMessage> sendHtml(JavaMailSenderImpl sender, List<String> to, String subject, String html, List<String> attaches, BatchEnum dealEnum) throws Exception {
        if(null == sender || org.apache.commons.collections.CollectionUtils.isEmpty(to)
                || org.apache.commons.lang3.StringUtils.isBlank(subject)
                || org.apache.commons.lang3.StringUtils.isBlank(html)) {
            throw new RuntimeException("参数错误");
        }
        List<MimeMessage> list = Lists.newArrayList();
        MimeMessage mimeMessage = sender.createMimeMessage();
        // The second argument turns on multipart mode, which addAttachment needs; headers and body
        // are encoded as UTF-8.
        MimeMessageHelper messageHelper =  new MimeMessageHelper(mimeMessage,true, StandardCharsets.UTF_8.name());
        messageHelper.setFrom(sender.getUsername());
        messageHelper.setSubject(subject);
        messageHelper.setText(html,true);

        // A null attachment list is treated as an empty one, so the message is sent with no
        // attachments.
        attaches = Optional.ofNullable(attaches).orElse(Lists.newArrayList());
        for(String attach : attaches) {
            // Each entry is a file path, and the attachment is named after the file's own name.
            FileSystemResource file = new FileSystemResource(new File(attach));
            messageHelper.addAttachment(file.getFilename(), file);
        }
        if(BatchEnum.FOREACH == dealEnum) {
            for(String t:to) {
                // setTo replaces the recipient on the shared template before each copy is made, so
                // each copy keeps only its own address. After the loop the template holds the last
                // recipient.
                messageHelper.setTo(t);
                // 每个收件人单独一份邮件副本
                list.add(new MimeMessage(mimeMessage));
            }
        } else {
            messageHelper.setTo(to.toArray(new String[0]));
            list.add(mimeMessage);
        }
        sender.send(list.toArray(new MimeMessage[0]));
        return list;
    }



}
