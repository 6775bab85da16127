package com.belravel.common.integration.proximityintegrations;

import java.io.Serializable;
import java.util.Date;

/** A message a proximity integration received: its title, text and the link it opens. */
public class Message implements Serializable {
    public final String title;
    public final String description;
    public final String yc_url;
    public String id;
    public Date date;

    public Message(String title, String description, String ycUrl) {
        this.title = title;
        this.description = description;
        this.yc_url = ycUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
