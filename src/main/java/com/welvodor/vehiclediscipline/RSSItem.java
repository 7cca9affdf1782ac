/*
 * Holds one feed item: eight string fields start as null, package-private setters fill them, and
 * public getters return what was stored.
 */
package com.welvodor.vehiclediscipline;

import java.io.Serializable;

/**
 * One item of an apps feed. Serializable, since RSSFeed keeps its items in a saved Vector.
 */
public class RSSItem implements Serializable {

	/**
	 * A fixed serialVersionUID keeps items saved earlier readable after compatible edits to this
	 * class; a computed one would change with such edits.
	 */
	private static final long serialVersionUID = 1L;
	private String _title = null;
	private String _description = null;
	private String _date = null;
	private String _image = null;
	private String _link = null;
	private String _status = null;
	private String _freePro = null;
	private String _font = null;

	/**
	 * Setters are package-private, so only classes in this package fill an item; a field never set
	 * stays null.
	 */
	void setTitle(String title) {
		_title = title;
	}

	void setDescription(String description) {
		_description = description;
	}

	void setDate(String pubdate) {
		_date = pubdate;
	}

	void setImage(String image) {
		_image = image;
	}

	void setLink(String link) {
		_link = link;
	}

	void setStatus(String status) {
		_status = status;
	}

	void setfreePro(String freePro) {
		_freePro = freePro;
	}

	void setFont(String font) {
		_font = font;
	}

	public String getTitle() {
		return _title;
	}

	public String getDescription() {
		return _description;
	}

	public String getImage() {
		return _image;
	}

	public String getLink() {
		return _link;
	}

	public String getStatus() {
		return _status;
	}

	public String getfreePro() {
		return _freePro;
	}

	public String getFont() {
		return _font;
	}
}
