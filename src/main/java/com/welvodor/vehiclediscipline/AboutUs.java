/*
 * Shows an about screen with a titled action bar; tapping its action button opens a dialog with
 * four contact options. The inner adapter draws each dialog row from a string key "1" to "4" and
 * picks its text and icon from that key. The dialog's click handler takes the tapped position and
 * looks up the label at that position in a separate items array. It then places a call, composes
 * an email or opens a web page, so both arrays must list the options in the same order.
 */
package com.welvodor.vehiclediscipline;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutUs extends AppCompatActivity implements View.OnClickListener {



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);

        // Any exception during action bar setup is swallowed, so onCreate still reaches the button
        // wiring below. One example is a null action bar under a theme without one.
        try {
            ActionBar mActionBar = getSupportActionBar();
            // Passing 0 with the DISPLAY_SHOW_TITLE mask clears only the title bit, and
            // setDisplayShowTitleEnabled turns it back on two lines later.
            mActionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
            mActionBar.setDisplayShowHomeEnabled(true);
            mActionBar.setDisplayShowTitleEnabled(true);

            mActionBar.setTitle("About us");
            mActionBar.show();
        } catch (Exception e) {
            e.getMessage();

        }

        // The activity is its own listener, so tapping this button runs onClick below.
        ImageButton myBtn = (ImageButton)findViewById(R.id.action_button);
        myBtn.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {


        // The tapped row position indexes this array, so its order must match values. For example,
        // row 0 is drawn from key "1" and triggers the first call branch.
        final CharSequence[] items = { "Telenor" , "Ooredoo","Email","Website"};
        // These keys are what MySimpleArrayAdapter.getView compares to choose each row's label and
        // icon.
        String[] values = new String[] {  "1", "2", "3", "4" };



        MySimpleArrayAdapter adapter = new MySimpleArrayAdapter(v.getContext(),
                android.R.layout.simple_list_item_1, values);

        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext()) ;




        // A custom title view replaces the plain dialog title so that colors, padding and the
        // bundled font asset can be applied to it.
        TextView myMsg = new TextView(v.getContext());
        final Typeface typeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");

        String uiMessage = "";

        uiMessage = this.getResources().getString(R.string.title_info_1);
        myMsg.setText(uiMessage);
        myMsg.setBackgroundColor(Color.DKGRAY);
        myMsg.setPadding(10, 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextColor(Color.WHITE);
        myMsg.setTextSize(20);
        myMsg.setTypeface(typeFace);


        builder.setCustomTitle(myMsg);

        // The item argument is the tapped row position, from 0 to 3.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {



                // Branches compare the option label rather than the index, and the two call
                // options differ only in which phone string resource they read.
                if(TextUtils.equals("Telenor", items[item].toString()))
                {
                    String phoneNumber = getResources().getString(R.string.telenorPhone);
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNumber));
                    startActivity(callIntent);
                }
                else if(TextUtils.equals("Ooredoo", items[item].toString()))
                {
                    String phoneNumber = getResources().getString(R.string.ooredooPhone);
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNumber));
                    startActivity(callIntent);
                }


                else if(TextUtils.equals("Email", items[item].toString()))
                {
                    // The email option uses ACTION_SENDTO with a mailto URI and puts the app name
                    // in the subject.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    intent.setData(Uri.parse("mailto:support@company.example"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }


                else
                {
                    // Every position not matched above, which here means only the fourth, opens
                    // the web address in a viewer.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example"));
                    startActivity(browserIntent);
                }




            }
        });

        AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * Renders each key as a row inflated from a custom layout that holds a text view and an icon.
     */
    class MySimpleArrayAdapter extends ArrayAdapter<String> {
        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter(Context context, int post1, String[] values) {
            // The base class gets -1 as its resource id because getView below inflates its own row
            // layout.
            super(context, -1, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting, parent, false);

            TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);


            // Keys "1" and "2" share the phone icon, "3" gets the email icon and "4" the visit
            // icon. Any other key leaves the inflated row's text and image unchanged.
            if(TextUtils.equals(values[position], "1"))
            {
                String uiMessage = "";

                uiMessage = getResources().getString(R.string.share_info_1);
                textView.setText(uiMessage);
                imageView.setBackgroundResource(R.drawable.phonecall);
            }


            else if(TextUtils.equals(values[position], "2"))
            {
                String uiMessage = "";

                uiMessage = getResources().getString(R.string.share_info_2);
                textView.setText(uiMessage);
                imageView.setBackgroundResource(R.drawable.phonecall);
            }

            else if(TextUtils.equals(values[position], "3"))
            {
                String uiMessage = "";

                uiMessage = getResources().getString(R.string.share_info_3);
                textView.setText(uiMessage);
                imageView.setBackgroundResource(R.drawable.email);
            }
            else if(TextUtils.equals(values[position], "4"))
            {
                String uiMessage = "";

                uiMessage = getResources().getString(R.string.share_info_4);
                textView.setText(uiMessage);
                imageView.setBackgroundResource(R.drawable.visit);
            }


            // The font and the 16-point size are applied after the branch, so every row gets them
            // whatever its key.
            final Typeface typeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
            textView.setTypeface(typeFace);
            textView.setTextSize(16);

            return rowView;
        }
    }
}
