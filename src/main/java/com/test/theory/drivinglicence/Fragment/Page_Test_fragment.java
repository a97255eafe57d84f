/*
 * Runs a driving-theory quiz screen in one of two modes, chosen by the static Question_number. In
 * review mode it shows one stored question, with its correct option in green and a different pick
 * in red. In quiz mode it steps through a question list and grades each answer. getInstance must
 * be called before the fragment is created, because onCreate reads NumberTest and Question_number
 * to load either one question or a list from DataHelper, and onCreateView then uses that data. In
 * quiz mode each press of the button grades the shown question; after the last one it saves the
 * score, opens Resulta_Activity and asks the host activity to remove this fragment.
 */
package com.test.theory.drivinglicence.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.test.theory.drivinglicence.Data.DataHelper;
import com.test.theory.drivinglicence.Explication;
import com.test.theory.drivinglicence.R;
import com.test.theory.drivinglicence.Resulta_Activity;
import com.test.theory.drivinglicence.utility.Test;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Page_Test_fragment extends Fragment{

    /**
     * Questions of the quiz in the order they are shown; onCreate fills it only in quiz mode, so
     * it stays null in review mode.
     */
    ArrayList<Test> ListTest;
    /**
     * True from onStart/onResume until onPause/onStop; the scheduled task reads it on the UI
     * thread to decide whether an interstitial may show.
     */
    private boolean isVisible;
    private ScheduledExecutorService scheduler;
    /**
     * Count of correct answers so far, incremented by resulta and saved to preferences when the
     * quiz ends.
     */
    int Resulta=0;
    /**
     * 1-based position of the question on screen, so the question being graded is at index cpt-1.
     */
    int cpt=1;
    SuicidalFragmentListener suicideListener;
    /********* answer check*******/
    ArrayList<String> ResultaList=new ArrayList<>();
    static String Titre;
    AdRequest adRequest;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * These static fields are shared by every instance and the last getInstance call wins; -1
     * means unset, and Question_number other than -1 selects review mode.
     */
    static int NumberTest=-1;
    static int PickedAnswer=-1;
    static int Question_number=-1;
    static int RightAnswer ;
    RadioButton Answer1,Answer2,Answer3,Answer4;
    Button Approved ;
    /**
     * The single question loaded in review mode; null in quiz mode.
     */
    Test Question;
    TextView TITRETextView;
    ImageView imgTest;

    TextView Title,Testnumber;
    RadioGroup group,group1;
    Toolbar mToolbar;
    /**
     * Stores its arguments in the static fields rather than in a Bundle on the fragment, so every
     * instance sees the values of the latest call.
     */
    public static Fragment getInstance(int number,int Num,int pickedAnswer,int rightAnswer,String Titre_s) {
        Fragment page_test_fragment = new Page_Test_fragment();
        NumberTest=number;
        Question_number=Num;
        PickedAnswer=pickedAnswer;
        RightAnswer=rightAnswer;
        Titre=Titre_s;
        return page_test_fragment;
    }

    /**
     * Implemented by the host activity and called once the quiz has ended, so the host can remove
     * this fragment.
     */
    public interface SuicidalFragmentListener {
        public void onFragmentSuicide();
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        try {
            // Fails at attach time with a RuntimeException if the host does not implement the
            // listener, since the end of a quiz calls it with no check.
            this.suicideListener = (SuicidalFragmentListener)activity;
        } catch (final ClassCastException e) {
            throw new RuntimeException(getActivity().getClass().getSimpleName()+" must implement the suicide listener to use this fragment",e);
        }
    }

    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_test_fragment, container, false);
        group=view.findViewById(R.id.radiogroup);
        Title=view.findViewById(R.id.Ttitle_test) ;
        Testnumber=view.findViewById(R.id.testnumber) ;
        imgTest=view.findViewById(R.id.TimageView3);
        Answer1=view.findViewById(R.id.checkBox) ;
        Answer2=view.findViewById(R.id.checkBox2) ;
        Answer3=view.findViewById(R.id.checkBox3) ;
        Answer4=view.findViewById(R.id.checkBox4) ;
        Approved=view.findViewById(R.id.Tapprove) ;


        MobileAds.initialize(getActivity(), getString(R.string.idapp));
        mAdView = view.findViewById(R.id.adView);
        adRequest=new AdRequest.Builder().build() ;
        mAdView.loadAd(adRequest);
        mAdView.setAdListener( new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Each failed banner load immediately issues another request.
                mAdView.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {


            }
            @Override
            public void onAdLoaded() {
            }
        } );
        // Starts loading the first interstitial so the scheduled task has an ad object to check.
        prepareAd();
        mToolbar=view .findViewById(R.id.catoolbarweb);
        TITRETextView =  view.findViewById(R.id.titre);
        TITRETextView.setText(""+Titre);
        int color = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimary, null);
        int statusColor = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimaryDark, null);
        mToolbar.setBackgroundColor(color);

        Approved .setTag("Approved");
        ((AppCompatActivity)getActivity()).setSupportActionBar(mToolbar);
        // Window.setStatusBarColor exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            ((AppCompatActivity)getActivity()).getWindow().setStatusBarColor(statusColor);
        }
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false); // disable the default title element
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's back arrow finishes the whole activity, not just this fragment.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        /******CHEaT********/
        if(Question_number!=-1){
            Approved .setVisibility(View.VISIBLE);
            // Both branches leave the button invisible, so in review mode it cannot be pressed.
            if(Question.getExplication()!=null) {
                Approved.setVisibility(View.INVISIBLE);

            }
            else{
                Approved .setVisibility(View.INVISIBLE);

            }
            // Review mode puts the stored answer number in the title view and the test title in
            // the counter view.
            TITRETextView.setText("ANSWER:"+Question.getAnswer());
            Testnumber.setText(""+Titre);
            SetTest(Question);
            // RightAnswer is the correct option, 1 to 4, and is shown green. Any other value marks
            // nothing.
            if (RightAnswer==1){
                Answer1.setChecked(true);
                Answer1.setBackgroundColor(Color.GREEN);

            }
            if (RightAnswer==2){
                Answer2.setChecked(true);
                Answer2.setBackgroundColor(Color.GREEN);

            }
            if (RightAnswer==3){
                Answer3.setChecked(true);
                Answer3.setBackgroundColor(Color.GREEN);
            }
            if (RightAnswer==4){
                Answer4.setChecked(true);
                Answer4.setBackgroundColor(Color.GREEN);
            }
            // The pick is marked red only when it differs from RightAnswer; for example
            // RightAnswer 2 with PickedAnswer 4 shows option 2 green and option 4 red, while a
            // matching pick shows green alone.
            if(PickedAnswer!=RightAnswer){
                Log.v("test test ",""+PickedAnswer);
                if (PickedAnswer==1){
                    Answer1.setChecked(true);
                    Answer1.setBackgroundColor(Color.RED);
                }
                if (PickedAnswer==2){
                    Answer2.setChecked(true);
                    Answer2.setBackgroundColor(Color.RED);

                }
                if (PickedAnswer==3){
                    Answer3.setChecked(true);
                    Answer3.setBackgroundColor(Color.RED);
                }
                if (PickedAnswer==4){
                    Answer4.setChecked(true);
                    Answer4.setBackgroundColor(Color.RED);
                }
            }
        }
        else {
            // Quiz mode starts on the first question; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            SetTest(ListTest.get(0));
            Testnumber.setText("1/"+ListTest.size());
        }


        Approved.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Opens the explanation screen only when the button's tag is "Explication",
                // passing the title, the question's P1 text and its explanation; with any other
                // tag the press goes to grading.
                if(view .getTag().equals("Explication")){
                    intent=new Intent(getActivity(), Explication.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("Questionnum", Titre);
                    bundle.putString("explicationImage",Question.getP1());
                    bundle.putString("explicationdesc",Question.getExplication()+"");
                    intent.putExtras(bundle);
                    startActivity(intent);}
                else if(cpt<ListTest.size()){
                    resulta(cpt-1, ListTest.get(cpt-1).getID());
                    SetTest(ListTest.get(cpt));
                    cpt++;
                    Testnumber .setText(cpt+"/"+ListTest.size());
                    Log.v("le compteur------>", Resulta+"/10");
                }
                else {
                    // The last question is graded before the score is saved, so Resulta includes
                    // it.
                    resulta(cpt-1, ListTest.get(cpt-1).getID());

                    Intent s=new Intent(getActivity(), Resulta_Activity.class);
                    Bundle send=new Bundle();
                    // The score is stored under the test number as a string key, e.g. key "3" for
                    // NumberTest 3, so a later run of the same test overwrites it; apply writes
                    // asynchronously.
                    sharedPreferences.edit().putInt(NumberTest+"",Resulta).apply();
                    Log.v(sharedPreferences .getInt(NumberTest+"",0)+"<---------", NumberTest+"-"+(Resulta/6));

                    send.putStringArrayList("Question_number",ResultaList);
                    s.putExtras(send);
                    startActivity(s);
                    // The host is asked to remove this fragment only after the result screen has
                    // been started.
                    suicideListener.onFragmentSuicide();
                }
            }
        });
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        // This call only reads the shutdown state and changes nothing. The scheduler keeps running
        // until onStop; isVisible stays false while paused, so no interstitial shows.
        scheduler.isShutdown();

    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisible = true;
        // The null check stops a second scheduler being created; onStop sets it back to null so
        // the next onStart builds a fresh one.
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first run is 45 seconds after start, then every 120 seconds on a background
            // thread; the ad work is posted to the UI thread.
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    Log.i("hello", "world");
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Shows only when an interstitial is loaded, the fragment is visible
                            // and it is in review mode; prepareAd then replaces the ad either way,
                            // so a loaded ad that was not shown is dropped.
                            if ( mInterstitialAd.isLoaded()&&isVisible&&Question_number!=-1) {
                                mInterstitialAd.show();
                            } else {
                                Log.d("TAG", " Interstitial not loaded");
                            }
                            prepareAd();
                        }
                    });

                }
            }, 45, 120, TimeUnit.SECONDS);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // shutdownNow cancels the periodic task so no ad callback is queued while the fragment is
        // stopped.
        scheduler.shutdownNow();
        scheduler = null;
        isVisible= false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the question data is ready when the view is built.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        DataHelper databaseHelper=new DataHelper(getActivity());// create databasehelper constructor
        databaseHelper.openDataBase();
        // Review mode loads one question for NumberTest; quiz mode loads that test's full question
        // list.
        if(Question_number!=-1)
            Question =databaseHelper.getAllQuestion(NumberTest);//get Data
        else
            ListTest =databaseHelper.getAllQuestionC(NumberTest);//get Data
        databaseHelper.close();
     }


    /**
     * Resets all four options to unchecked and visible and shows the image and title again, so
     * SetTest starts from the same state for each question.
     */
    public void clearChecks(){
        imgTest.setVisibility(View .VISIBLE);
        Answer1.setChecked(false);
        Answer2.setChecked(false);
        Answer3.setChecked(false);
        Answer4.setChecked(false);
        group.clearCheck();

        Title.setVisibility(View.VISIBLE);
        Answer1.setVisibility(View.VISIBLE);
        Answer2.setVisibility(View.VISIBLE);
        Answer3.setVisibility(View.VISIBLE);
        Answer4.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the view with one question; options 3 and 4 are hidden when their text is empty.
     */
    public void SetTest(Test par){
        clearChecks();
        // An empty Q3 hides both options 3 and 4 whatever Q4 holds; Q4 is checked only when Q3 is
        // present.
        if(par.getQ3().equals("")) {
            Answer3.setVisibility(View.INVISIBLE);
            Answer4.setVisibility(View.INVISIBLE);
        }else {
            Answer3.setVisibility(View.VISIBLE);
            Answer3.setText("" + par.getQ3());
            if(!par.getQ4().equals("")) {
                Answer4.setVisibility(View.VISIBLE);
                Answer4.setText("" + par.getQ4());
            }else
                Answer4.setVisibility(View.INVISIBLE);
        }
        try{

            // The image is the asset named IDimg plus ".jpg"; an empty IDimg hides the image view
            // entirely.
            if(!par.getIDimg().equals("")) {
                try(InputStream image=getActivity().getAssets().open(par.getIDimg() + ".jpg")){

                    imgTest.setVisibility(View.VISIBLE);
                    Drawable d = Drawable.createFromStream(image, null);
                    imgTest.setImageDrawable(d);
                }catch(IOException ex){
                    // If the asset cannot be opened the method returns here, so the title and
                    // options 1 and 2 keep their previous text.
                    return;
                }
            }else
                imgTest.setVisibility(View.GONE);
        }catch(Exception e){}
        Title.setText(""+par.getP1());
        Answer1.setText(""+par.getQ1());
        Answer2.setText(""+par.getQ2());
    }

    /**
     * Returns the highest-numbered checked option from 1 to 4, or 0 when none is checked.
     */
    int checkedOption(){
        int f=0;


        if(Answer1.isChecked()) {
            f=1;
        }

        if(Answer2.isChecked()) {
            f=2;
        }
        if(Answer3.isChecked()) {
            f=3;
        }
        if(Answer4.isChecked()) {
            f=4;
        }
        return f;

    }

    /**
     * Grades the question at index i from the radio group's checked id and appends a record
     * "id-i-ok-picked-right" to ResultaList, where ok is 1 or 0 and picked is 0 when nothing is
     * chosen.
     */
    public void resulta(int i,int id){
        String a=id+"-"+i+"-";
        String b="";
        // The stored answer must be a numeric string after trimming; anything else throws
        // NumberFormatException.
        int Q= Integer.parseInt(ListTest.get(i).getAnswer().trim());
        int rep=group.getCheckedRadioButtonId();
        // A point is scored only when the checked button is the one whose option number equals Q.
        if ((rep==R.id.checkBox && Q==1)||(rep==R.id.checkBox2 && Q==2)||(rep==R.id.checkBox3 && Q==3)||(rep==R.id.checkBox4 && Q==4)) {
            Resulta++;
            a=a+"1";
            b="-"+Q;
            // Example: id 57, index 2, answer 3 with option 3 picked gives "57-2-1-3-3".
            a=a+b+"-"+Q;
        } else {
            if (group.getCheckedRadioButtonId() != View.NO_ID) {
                if (rep==R.id.checkBox4)
                    b=4+"";
                else if (rep==R.id.checkBox3)
                    b=3+"";
                else if (rep==R.id.checkBox2)
                    b=2+"";
                else if (rep==R.id.checkBox)
                    b=1+"";
                else
                    b=0+"";

                // Example: the same question with option 1 picked gives "57-2-0-1-3"; a checked id
                // matching none of the four ids gives picked 0.
                a=a+"0-"+b+"-"+Q;
            }
            else {
                // With nothing checked the same question gives "57-2-0-0-3".
                a=a+"0-"+"0-"+Q;
            }
        }
        System.out.println("*******>"+a);
        ResultaList .add(a);
    }

    /**
     * Each call creates a new interstitial and starts loading it, replacing the previous one
     * whether or not it was shown.
     */
    public void prepareAd(){
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    }
