/*
 * Carries an id, title and message for a dialog as plain mutable strings with bean getters and
 * setters.
 */
package com.minovan.game.Model;

public class DialogModel {

    /**
     * Each field starts as an empty string rather than null, so the no-argument constructor yields
     * usable values.
     */
    public String Id="",TitleName="",Message="";

    public DialogModel(){}

    public DialogModel(String id, String titleName, String message) {
        Id = id;
        TitleName = titleName;
        Message = message;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
