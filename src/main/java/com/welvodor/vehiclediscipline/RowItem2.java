/*
 * Holds one list row's data as four strings (title, second title, part title, audio title) and an
 * int icon, each read and replaced through a getter and setter.
 */
package com.welvodor.vehiclediscipline;

public class RowItem2 {
	private String title,title2_,parttitle_,audiotitle_;
    private int icon;
    /**
     * Arguments come in the order title, second title, part title, audio title, icon; the part
     * title is stored in parttitle_.
     */
    public RowItem2(String title,String title2_,String parttitle,String audiotitle_, int icon) {
        this.title = title;
    	this.title2_ = title2_;
        this.icon = icon;
        this.parttitle_=parttitle;
        this.audiotitle_=audiotitle_;
    } 
     
    public String getTitle() {
        return title;
    }
    public String getAudioTitle() {
        return audiotitle_;
    }
    public String getPartTitle() {
        return parttitle_;
    }
    
    public String getTitle2(){
    	return title2_;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setAudioTitle(String audiotitle_) {
        this.audiotitle_ = audiotitle_;
    }
    public void setPartTitle(String parttitle_) {
        this.parttitle_ = parttitle_;
    }
    public void setTitle2(String title2_) {
        this.title2_= title2_;
    }
     
    public int getIcon() {
        return icon;
    }
     
    public void setIcon(int icon) {
        this.icon = icon;
    }
}
