package com.welvodor.vehiclediscipline;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jsoup.Jsoup;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DOMParser {

    // constructor
    public DOMParser() {

    }

     /*Parse Rss feed to get the latest news*/
    private RSSFeed _feed = new RSSFeed();

    /**
     * Items accumulate in the _feed field, so calling this twice on the same instance returns one
     * feed holding both sets of items. A failure part-way through still returns the items added so
     * far.
     */
    public RSSFeed parseXml(String feedUrl, Context context) {

        // A malformed URL leaves url null. openStream then throws inside the outer try, and the
        // feed comes back with no new items.
        URL url = null;
        try {
            url = new URL(feedUrl);
        }catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // The parser does not support these features
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new InputSource(url.openStream()));
            // Merges adjacent text nodes so that the first child of each element holds its whole
            // text rather than a fragment.
            document.getDocumentElement().normalize();

            // Get the NodeList titleNode containing only "item" nodes
            NodeList items = document.getElementsByTagName("item");

            // Get the length of the list (pretty obvious...)
            int length = items.getLength();

            // Loop though every item
            for (int i = 0; i < length; i++) {
                // Create an item object
                RSSItem item = new RSSItem();

                // Store the current Node
                Node current = items.item(i);

                // Stare the children of the current node
                NodeList children = current.getChildNodes();

                // Store the children list's length
                int childrenLength = children.getLength();

                // Loop though the list
                for (int j = 0; j < childrenLength; j++) {

                    String nodeName = children.item(j).getNodeName();
                    // Only the first child's text is read. Empty elements are skipped, and so are
                    // elements whose first child is itself an element (its node value is null).
                    Node firstChild = children.item(j).getFirstChild();
                    if (firstChild == null)
                        continue;
                    String value = firstChild.getNodeValue();
                    // Check for null
                    if (value == null)
                        continue;

                    // Fill the item depending on the node name
                    if ("title".equals(nodeName)) {
                        item.setTitle(value);

                    } else if ("description".equals(nodeName)) {
                        item.setDescription(value);
                        //Use library jsoup to parse html string to get src of the images
                        String image = Jsoup.parse(value).select("img").attr("src");
                        item.setImage(image);
                    }else if ("image".equals(nodeName)) {
                        // This keeps the last path segment only, e.g. "a/b/c.jpg" gives "c.jpg".
                        // Trailing empty segments are dropped by split, so "a/b/" gives "b".
                        String[] temp = value.split("/");
                        String imgName = temp[temp.length - 1];
                        item.setImage(imgName);
                        //Save the news image to the app's files directory
                        DownloadFromUrl(value, imgName, context);

                    } else if ("link".equals(nodeName)) {
                        item.setLink(value);

                    } else if ("pubDate".equals(nodeName)) {
                        // Only a " +0000" suffix is stripped; any other offset stays in the stored
                        // date text.
                        value = value.replace(" +0000", "");
                        item.setDate(value);
                    }
                }

                // Add the item to our feed
                _feed.addItem(item);
            }
        } catch (Exception e) { }

        return _feed;
    }

    public void DownloadFromUrl(String fileURL, String fileName, Context context) {  //this is the downloader method

        try {
            File baseDir = context.getFilesDir();
            File file = new File(baseDir, fileName);
            // The trailing separator stops a sibling directory whose name merely starts with the
            // same text from passing the prefix test. A fileName containing ".." that resolves
            // outside the files directory makes the method return without downloading.
            String basePath = baseDir.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return;
            }
            // The old copy is removed so the download replaces it.
            if (file.exists()) {
                file.delete();
            }

            URL url = new URL(fileURL);

            URLConnection connection = url.openConnection();
            connection.connect();

            connection.getContentLength();

            // download the file
            InputStream input = new BufferedInputStream(url.openStream(), 8192);

            // Output stream
            FileOutputStream output = new FileOutputStream(file.getPath()); //it will be saved in the app's files directory

            byte data[] = new byte[1024];

            int count;
            // read may return fewer than 1024 bytes, so only count bytes are written each time; -1
            // marks the end of the stream.
            while ((count = input.read(data)) != -1) {
                // adding data to the buffer
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

        } catch(Exception e) { e.getMessage(); }
    }

}
