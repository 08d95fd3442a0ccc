-- CallRecording (CallRecordingBO): recordings of a call (session_id), their OSS copy and recognised text (task_id = ASR task)
CREATE TABLE IF NOT EXISTS ps_call_recording (
  id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  session_id VARCHAR(128) NULL,
  record_id VARCHAR(128) NULL,
  record_timestamp DATETIME NULL,
  endpoint_user VARCHAR(255) NULL,
  record_url VARCHAR(1024) NULL,
  oss_url VARCHAR(1024) NULL,
  status INT NULL DEFAULT 1,
  task_id VARCHAR(64) NULL,
  task_text TEXT NULL,
  task_audio_time VARCHAR(64) NULL,
  remarks VARCHAR(255) NULL,
  PRIMARY KEY (id),
  KEY idx_call_recording_session (session_id),
  KEY idx_call_recording_task (task_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
