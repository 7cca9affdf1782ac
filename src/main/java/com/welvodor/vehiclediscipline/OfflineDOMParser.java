/*
 * Parses RSS-style XML from a given stream into RSSItem objects collected in a feed held by the
 * instance, and downloads a file into the app's files directory through a temporary file. Unlike
 * the URL-based parser, it derives each item's image from the HTML inside its description and
 * recognises fewer tag names. Any exception during parsing is dropped and the feed built so far is
 * returned.
 */
package com.welvodor.vehiclediscipline;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class OfflineDOMParser {
	/**
	 * Never reset, so repeated parseXml calls on one instance append to the same feed.
	 */
	private RSSFeed _feed = new RSSFeed();

	public RSSFeed parseXml(InputStream xmlStream, Context context) {
		


		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource(xmlStream);

			// parse xml
			Document doc = db.parse(is);
			doc.getDocumentElement().normalize();

			NodeList nl_master = doc.getElementsByTagName("item");
			int length = nl_master.getLength();
			for (int i = 0; i < length; i++) {

				Node m_node = nl_master.item(i);
				RSSItem _item = new RSSItem();

				NodeList nl_child = m_node.getChildNodes();
				int num_child = nl_child.getLength();

				// only element children with content are read; text nodes between them are skipped
				for (int j = 0; j < num_child; j++) {
					if (nl_child.item(j).getNodeType() != Node.ELEMENT_NODE
							|| nl_child.item(j).getFirstChild() == null) {
						continue;
					}
					String node_name = nl_child.item(j).getNodeName();
					String node_value = nl_child.item(j).getFirstChild()
							.getNodeValue();

					if (node_value != null) {
						if ("title".equals(node_name)) {
							_item.setTitle(node_value);
						} else if ("description".equals(node_name)) {
							_item.setDescription(node_value);
							// the image is taken from the first img tag in the description html
							org.jsoup.nodes.Document node = Jsoup.parse(node_value);
							Elements ImageElement = node.select("img");
							// attr takes the src of the first matched element that has one, and
							// gives the empty string when none does, so the image is then set to
							// empty rather than left unset.
							String ImagePath = ImageElement.attr("src");
							_item.setImage(ImagePath);
						} else if ("image".equals(node_name)) {
							// Tags are applied in document order, so whichever of description or
							// image comes later in the item sets the final image.
							_item.setImage(node_value);
						} else if ("link".equals(node_name)) {
							_item.setLink(node_value);
						} 
						else if ("pubDate".equals(node_name)) {
							// Only a " +0000" suffix is removed; dates with other offsets are
							// stored unchanged.
							node_value = node_value.replace(" +0000", "");
							_item.setDate(node_value);
						} 
					}
				}
				// Each item element produces one RSSItem, even if none of its tags were
				// recognised.
				_feed.addItem(_item);
			}

		} catch (Exception e) {
			

		}
		return _feed;
	}
	
	public void DownloadFromUrl(String fileURL, String fileName,
			Context context) {

		try {
			File directory = context.getFilesDir();
			File file = new File(directory, fileName);
			// Data is written to this sibling file first so the existing file stays intact until
			// the download completes.
			File tmpFile = new File(directory, fileName + ".tmp");

			URL myFileUrl = new URL(fileURL);
			URLConnection ucon = myFileUrl.openConnection();
			ucon.connect();

			ucon.getContentLength();

			InputStream is = new BufferedInputStream(myFileUrl.openStream(),
					8192);

			FileOutputStream fos = new FileOutputStream(tmpFile.getPath());

			byte data[] = new byte[1024];

			int count;
			while ((count = is.read(data)) != -1) {
				fos.write(data, 0, count);
			}

			fos.flush();
			fos.close();
			is.close();

			// Reached only after the whole stream was copied; a failure earlier leaves the
			// previous file in place.
			if (file.exists()) {
				file.delete();
			}
			// The temporary file takes the final name, so readers see either the old file or the
			// complete new one.
			tmpFile.renameTo(file);

		} catch (Exception e) {
			e.getMessage();
		}
	}
}
