package com.callevex.lockscre;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends a plain-text mail through SMTP with the given account. The server (mailhost, mailport) and
 * the app's sending account (mailuser, mailpassword) are settings, a local SMTP server unless changed.
 */
public class GMailSender extends Authenticator {

    public static String mailhost = "localhost";
    public static int mailport = 3025;
    public static String mailuser = "sender@mailer.example";
    public static String mailpassword = "SMTP_PASSWORD";

    private String user;
    private String password;

    public GMailSender(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    /**
     * recipients: one address or several separated by commas.
     */
    public void sendMail(String subject, String body, String sender, String recipients) throws Exception {
        Properties props = new Properties();
        props.put("mail.smtp.host", mailhost);
        props.put("mail.smtp.port", String.valueOf(mailport));
        props.put("mail.smtp.auth", "true");
        MimeMessage message = new MimeMessage(Session.getInstance(props, this));
        message.setFrom(new InternetAddress(sender));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        message.setSubject(subject);
        message.setText(body);
        Transport.send(message);
    }
}
