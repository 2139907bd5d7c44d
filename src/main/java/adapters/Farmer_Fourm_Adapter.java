/*
 * Binds forum entries (name, question, answer and date) from four parallel lists into recycled
 * rows. Each text goes through Html.fromHtml, so markup in the strings is shown formatted rather
 * than as raw tags.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Farmer_Fourm_Adapter extends BaseAdapter {

	Typeface tf;
	String fontPath = "fonts/akruti.TTF";

	private LayoutInflater inflater = null;
	private Activity activity;
	private ArrayList<String> Name_list;
	private ArrayList<String> Question_list;
	private ArrayList<String> Answer_list;
	private ArrayList<String> Date_list ;

	public Farmer_Fourm_Adapter(Activity activity1,
								ArrayList<String> list_Name, ArrayList<String> list_Question, ArrayList<String> list_Answer, ArrayList<String> list_date) {

		activity = activity1;

		Name_list=list_Name;
		Question_list=list_Question;
		Answer_list=list_Answer;
		Date_list= list_date ;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		// The date list sets the row count, so the name, question and answer lists must be at
		// least as long.
		return Date_list.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int id, View convertview, ViewGroup parent) {
		View vi = convertview;

		// A recycled row is reused as is; every shown field is overwritten below, so no old text
		// remains.
		if (convertview == null){
			vi = inflater.inflate(R.layout.student, null);
		}

		TextView Name = (TextView) vi.findViewById(R.id.name);
		TextView Question = (TextView) vi.findViewById(R.id.text_question);
		TextView Answer = (TextView) vi.findViewById(R.id.text_answer);
		TextView date = (TextView) vi.findViewById(R.id.date);
		final TextView time = (TextView) vi.findViewById(R.id.time);
		// The time view is hidden in every row of this list.
		time.setVisibility(vi.GONE);
		// The "Name:" prefix is added before HTML parsing, so it is rendered together with any
		// markup in the name.
		Name.setText(Html.fromHtml("Name:" + Name_list.get(id)));
		Question.setText(Html.fromHtml(Question_list.get(id)));
		Answer.setText(Html.fromHtml(Answer_list.get(id)));
		date.setText(Html.fromHtml(Date_list.get(id)));

		return vi;
	}

}
