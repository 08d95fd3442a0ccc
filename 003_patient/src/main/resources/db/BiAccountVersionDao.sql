-- mini-program version an account uses; is_notice: 1 prompt, 2 read (AccountVersion)
CREATE TABLE IF NOT EXISTS ps_account_version (
  id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  user_id VARCHAR(64) NULL,
  use_version VARCHAR(32) NULL,
  is_notice INT NULL,
  status INT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_account_version_user (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
