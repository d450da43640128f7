package activity.profile;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final ProfileDetailActivity activity;
    final String field;
    final String userId;

    SaveClickListener(ProfileDetailActivity activity, String field, String userId) {
        this.activity = activity;
        this.field = field;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        String value = activity.valueEditText.getText().toString();

        activity.updateData(field, value, userId);

    }
}
