/*
 * Builds a reading page at runtime from a string-array resource whose name arrives in the fragment
 * arguments under the key "reading". onCreateView resolves that array, inflates a base layout and
 * appends views to its linearLayout1 in code: a row with an image and play and stop buttons, then
 * the description, the title, a picture, and one horizontal name/value row for each remaining
 * item. Play and stop hand the audio work to the application object cast to MyAudio, so the app's
 * Application class must be MyAudio or a subclass of it.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ReadingFragment extends Fragment {
	private LinearLayout myLInearLayout,LanguageHelpLInearLayout,FirstLInearLayout;
	private ImageView myImage,PlayImage,ReadingImage,ReadingImage2;
	private Button valueB;
	private TextView MainTitle,MainDes,TV_Name,ReadingTitle,ReadingDes,firstValue,secondValue;
    /**
     * Flipped once per name/value row in the loop so that every second row gets a bottom margin.
     * It starts false, so the first row gets none.
     */
    private boolean spacing_condition = false;
    MediaPlayer mediaPlayer = null;
    /**
     * Static, so one copy is shared by every instance of this fragment, and each onCreateView
     * overwrites both with the ids for its own arguments.
     */
    static int reading_resID,pic_resID;
	
public ReadingFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle mBundle = getArguments();
		String title = mBundle.getString("reading");
	
		// getIdentifier returns 0 when the package has no array with this name, and
		// getStringArray(0) below then throws Resources.NotFoundException, so the argument must
		// name an existing array.
		reading_resID = getActivity().getApplicationContext().getResources().getIdentifier(title, "array",getActivity().getApplicationContext().getPackageName());
		Typeface fontType = null;
		View rootView = null;
		// Inflated without a parent, so the XML root's layout_ attributes are not applied here;
		// the fragment framework attaches the returned view itself.
		rootView = inflater.inflate (R.layout.reading, null);
		try{
		    // If the font cannot be loaded, the exception is only printed and fontType stays null,
		    // so every setTypeface call below leaves the default typeface.
		    fontType = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch(Exception e){
		    e.printStackTrace();
		}
		// Items: 0 = description, 1 = title, 2 = picture name, 3 = sound name, 4.. = "name|value" rows
		final String[] UnitArray = getActivity().getApplicationContext().getResources().getStringArray(reading_resID);
		 // Index 2 holds a drawable name. The id is resolved once here and shown in ReadingImage2.
		 pic_resID = getActivity().getApplicationContext().getResources()
                .getIdentifier(UnitArray[2], "drawable", getActivity().getApplicationContext().getPackageName());

		LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		myLInearLayout=(LinearLayout) rootView.findViewById(R.id.linearLayout1);
		FirstLInearLayout = new LinearLayout(getActivity());
		FirstLInearLayout.setId(6);
		FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		myLInearLayout=(LinearLayout) rootView.findViewById(R.id.linearLayout1);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		//ImageView Objects
		ReadingImage=new ImageView(getActivity().getApplicationContext());
		ReadingImage2=new ImageView(getActivity().getApplicationContext());
		
		LinearLayout.LayoutParams lineParamsA = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ReadingImage.setLayoutParams(lineParamsA);
		ReadingImage.setId(7);
		ReadingImage.setPadding(15, 0, 15, 15);//left,top,right,bottom
		ReadingImage.setLeft(3);

		if(title.contains("reading_a")){
		}
		else if(title.contains("reading_b")){
		}
		
		//Top Layout
		LinearLayout PlayLinearLayout = new LinearLayout(getActivity());
		PlayLinearLayout.setId(6);
		PlayLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		 
		 //Play Button
		 PlayImage=new ImageView(getActivity().getApplicationContext());
		 LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(
				 LinearLayout.LayoutParams.WRAP_CONTENT,
				 LinearLayout.LayoutParams.WRAP_CONTENT);
		 PlayImage.setLayoutParams(playParams);
		 PlayImage.setId(7);
		 PlayImage.setPadding(15, 0, 15, 0);//left,top,right,bottom
		 PlayImage.setLeft(3);
		 PlayImage.setBackgroundResource(R.drawable.speak_btn_pressed);
		 PlayImage.setImageResource(R.drawable.speak);
		 PlayImage.setOnClickListener( new View.OnClickListener() {
		     public void onClick(View  v) {
		    	// The sound id is looked up from index 3 at click time, not during view creation.
		    	// A missing raw resource gives 0 and only shows a toast.
		    	int Resid = getResources().getIdentifier(UnitArray[3], "raw", getActivity().getPackageName());
		    	if (Resid==0){
		    		Toast.makeText(v.getContext(), "Sound Missing!", Toast.LENGTH_LONG).show();
		    	}
		    	else{
		    		 try {
		    		        // The wait toast appears before playback is requested. Both exception
		    		        // branches print the error and show the same toast, so a failed start
		    		        // never leaves the click handler.
		    		        Toast.makeText(v.getContext(), "Please wait!", Toast.LENGTH_SHORT).show();	
		    		   	    ((MyAudio) getActivity().getApplication()).methodStartingPlayback(Resid);
		    		} catch(IllegalStateException alrerror) {
		    		       alrerror.printStackTrace();
		    		       Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
		    		} catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
                    }
		    	}		    
             }
		  });
		//Stop Button
		 ImageView StopImage=new ImageView(getActivity().getApplicationContext());
		 LinearLayout.LayoutParams stopParams = new LinearLayout.LayoutParams(
				 LinearLayout.LayoutParams.WRAP_CONTENT,
				 LinearLayout.LayoutParams.WRAP_CONTENT);
		 StopImage.setLayoutParams(stopParams);
		 StopImage.setId(7);
		 StopImage.setPadding(15, 0, 15, 0);//left,top,right,bottom
		 StopImage.setLeft(3);
		 StopImage.setBackgroundResource(R.drawable.stop_btn_pressed);
		 StopImage.setImageResource(R.drawable.stop);
		 // Stopping is left to the application object, the same one that started playback. Any
		 // exception is printed and swallowed, so pressing stop with nothing playing does not
		 // crash the view.
		 StopImage.setOnClickListener( new View.OnClickListener() {
		     public void onClick(View  v) {
		    		 try {
		    			 ((MyAudio) getActivity().getApplication()).StopMyAudio();
		    		} catch(IllegalStateException a) {
		    			mediaPlayer=null;
		    			 a.printStackTrace();
		    		} catch (Exception ex) {
                        mediaPlayer=null;
		    			ex.printStackTrace();
                    }
		    	}		    
     	});
		 
		 LinearLayout.LayoutParams ReadingTitleLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		 ReadingTitle = new TextView(getActivity());
		 ReadingTitle.setText(UnitArray[1]);
		 ReadingTitle.setId(5);
		 ReadingTitle.setGravity(Gravity.CENTER);
		 ReadingTitle.setTextSize(22);
		 ReadingTitle.setPadding(0, 0, 0, 30);
		 ReadingTitle.setTypeface(fontType);
		 ReadingTitle.setLayoutParams(ReadingTitleLayoutParams);
		 
		 LinearLayout.LayoutParams imageIMLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		 ReadingImage2.setId(7);
		 ReadingImage2.setPadding(15, 0, 15, 15);//left,top,right,bottom
		 ReadingImage2.setImageResource(pic_resID);
		 ReadingImage2.setLayoutParams(imageIMLayoutParams);
		 
		 
		 //The second row 
		 ReadingDes = new TextView(getActivity());
		 ReadingDes.setText(UnitArray[0]);
		 ReadingDes.setId(5);
		 ReadingDes.setLayoutParams(lineParamsA);
		 ReadingDes.setTextSize(18);
		 ReadingDes.setPadding(25, 0, 10, 30);
		 ReadingDes.setTypeface(fontType);
		 
		 // The order of these addView calls is the on-screen order: the control row, the
		 // description (index 0), the title (index 1) and then the picture, so the description
		 // shows above the title.
		 PlayLinearLayout.addView(ReadingImage);
		 PlayLinearLayout.addView(PlayImage);
		 PlayLinearLayout.addView(StopImage);
		 
		 myLInearLayout.addView(PlayLinearLayout);
		 myLInearLayout.addView(ReadingDes);
		 myLInearLayout.addView(ReadingTitle);
		 myLInearLayout.addView(ReadingImage2);

		 

		// Rows start at index 4 because indexes 0 to 3 hold the fixed fields. An array with four
		// or fewer items adds no rows.
		for (int i=4;i<UnitArray.length;i++){
		LinearLayout TVlayoutHorizontal = new LinearLayout(getActivity());
		TVlayoutHorizontal.setId(6);
		TVlayoutHorizontal.setOrientation(LinearLayout.HORIZONTAL);
	
		myLInearLayout=(LinearLayout) rootView.findViewById(R.id.linearLayout1);
		LinearLayout.LayoutParams paramsmainTitle = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
		myImage=new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		myImage.setLayoutParams(Params);
		myImage.getLayoutParams().height=40;
		myImage.getLayoutParams().width=40;
		
		myImage.setImageResource(R.drawable.starflower);
		myImage.setId(7);
		myImage.setPadding(15, 5, 5, 5);//left,top,right,bottom
		// The pipe is escaped because split takes a regex. For example, "Speed|60" gives ["Speed",
		// "60"]. An item without a pipe gives one element, and reading index 1 below throws
		// ArrayIndexOutOfBoundsException. Any third part is ignored.
		String[] ary_sectionTitle = UnitArray[i].toString().split("\\|");
		
		LinearLayout.LayoutParams TV_NameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		TV_Name = new TextView(getActivity());
		// Html.fromHtml lets names and values carry simple markup such as bold or line breaks.
		TV_Name.setText(Html.fromHtml(ary_sectionTitle[0]));
		TV_Name.setId(3);
		TV_Name.setTextSize(18);
		TV_Name.setTypeface(fontType);
		TV_Name.setLayoutParams(TV_NameParams);
		// This overrides the MATCH_PARENT width with a fixed 180 pixels, so the names form a
		// fixed-width column and the value fills the rest of the row.
		TV_Name.getLayoutParams().width=180;
		TV_Name.setGravity(Gravity.CENTER);

		firstValue = new TextView(getActivity());
		firstValue.setText(Html.fromHtml(ary_sectionTitle[1]));
		firstValue.setId(5);
		firstValue.setLayoutParams(paramsmainTitle);
		firstValue.setTextSize(18);
		firstValue.setPadding(15, 0, 15, 5);
		firstValue.setTypeface(fontType);
		
		// Every second row gets extra bottom spacing
		LinearLayout.LayoutParams paramsIsLastO = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsIsLastO.bottomMargin = 30;	
		// For example, at i=4 the flag is false, so it becomes true and no margin is set. At i=5
		// it is true, so the row gets the 30-pixel bottom margin and the flag resets. At i=6 there
		// is again no margin, so the margin falls after each pair of rows.
		if (!spacing_condition) {
			spacing_condition = true;
        } 
		else{
			TVlayoutHorizontal.setLayoutParams(paramsIsLastO);
			spacing_condition = false;
		}
		TVlayoutHorizontal.addView(TV_Name);
		TVlayoutHorizontal.addView(firstValue);
		myLInearLayout.addView(TVlayoutHorizontal);
		}
		
		// All dynamic views hang off linearLayout1 inside this root, so the whole page is returned
		// as one view.
		return rootView;
	}
}
