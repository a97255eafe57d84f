/*
 * Shows a fixed list of fifteen road-code topics in a RecyclerView and opens
 * Web_View_page_Avtivity for the one tapped. onCreate fills QAList, and onCreateView then attaches
 * a vertical layout, a QArecycleAdapter over that list and a touch listener. Each tap sends the
 * topic's 1-based position and its title to the web page screen. The adapter binds each QandA's
 * question text into a QAviweHolder and slides a row in from the left the first time its position
 * appears.
 */
package com.test.theory.drivinglicence.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.theory.drivinglicence.R;
import com.test.theory.drivinglicence.Web_View_page_Avtivity;
import com.test.theory.drivinglicence.utility.QandA;
import com.test.theory.drivinglicence.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class QandAnswerFragment extends  Fragment {

    private RecyclerView QArecycleviwe;
    private QArecycleAdapter QAadpter;
    /**
     * Filled in onCreate; the adapter's list and its getItemCount both read this same object.
     */
    private List<QandA> QAList=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QAList.add(new QandA(" PERMIS À POINTS","ا"));
        QAList.add(new QandA("ACCIDENT","ج"));
        QAList.add(new QandA("ENVIRONNEMENT ","ا"));
        QAList.add(new QandA("CONDITION DU CONDUCTEUR ","ا"));
        QAList.add(new QandA("CIRCULATION","خ"));
        QAList.add(new QandA("LA VITESSE","أ"));
        QAList.add(new QandA("ARRÊT ET STATIONNEMENT","خ"));
        QAList.add(new QandA("L'AUTOROUTE","أ"));
        QAList.add(new QandA("LE VEHICULE","خ"));
        QAList.add(new QandA("LES RÈGLES DE PRIORITÉS","أ"));
        QAList.add(new QandA("LES FEUX","خ"));
        QAList.add(new QandA("croisement et dépassement","أ"));
        QAList.add(new QandA(" Les intersections","خ"));
        QAList.add(new QandA("Les carrefours à l’indonésienne","أ"));
        QAList.add(new QandA("carrefour à sens giratoire","خ"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qandanswer, container, false);
        QArecycleviwe = view.findViewById(R.id.recycleviwe_Qand_answer);
        QArecycleviwe.setLayoutManager(new LinearLayoutManager(getActivity()));

        QAadpter = new QArecycleAdapter(QAList,getActivity());

        QArecycleviwe.setAdapter(QAadpter);

        QArecycleviwe.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), QArecycleviwe, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), Web_View_page_Avtivity.class);
                Bundle bundle=new Bundle();
                // The position is sent 1-based, so the first topic is sent as 1.
                bundle.putInt("position",position+1);
                bundle.putString("titre",QAList.get(position).getQuestion());
                intent.putExtras(bundle);
                startActivity(intent);

            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        })
        );
        return  view;
    }

    public  class QArecycleAdapter extends RecyclerView.Adapter<QandAnswerFragment.QAviweHolder>{

        List<QandA> list ;
        /**
         * Highest position animated so far; -1 means no row has been animated yet.
         */
        private int lastPosition = -1;

        public QArecycleAdapter(List<QandA> dataResult, Context context){
            this.list=dataResult;
            this.context=context;

        }

        private Context context;
        @Override
        public QAviweHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.qandanswer_viewholder,parent,false);
            Log.v("----------->QA",""+parent .getContext().toString());
            return new QandAnswerFragment.QAviweHolder(v);

        }

        @Override
        public void onBindViewHolder(final QAviweHolder holder, final int position) {
            holder.bind(list.get(position),position);
            setAnimation(holder.itemView, position);

        }

        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                // Positions at or below this value, such as rows seen again when scrolling back
                // up, are not animated a second time.
                lastPosition = position;
            }
        }


        @Override
        public int getItemCount() {
            // Counts the outer QAList rather than the list given to the constructor; onCreateView
            // passes that same list, so the two agree.
            return QAList.size();
        }
    }

    public  class QAviweHolder extends RecyclerView.ViewHolder {
        TextView Question;


        /**
         * Uses the given question_answer view as the text view; the third argument is not read.
         */
        public QAviweHolder(View itemView, TextView question_answer, TextView question) {
            super(itemView);
            Question = question_answer;
        }

        public QAviweHolder(View v) {
            super(v);
            Typeface typeface;
            Question = v.findViewById(R.id.QAquestion);

            // Loads the font from assets for every holder created, through the fragment's
            // activity, so the fragment must be attached at that point.
            typeface= Typeface.createFromAsset(getActivity().getAssets(),"fonts/dubai-medium.ttf");
            Question.setTypeface(typeface);
        }

        public void bind(QandA qandA,int position) {
            Question .setText(qandA .getQuestion());

        }

        @Override
        public String toString() {
            return super.toString();
        }

     }
}
