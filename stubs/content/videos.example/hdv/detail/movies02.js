{
 "desc": "The story of movie 2.",
 "img": "http://videos.example/img/poster_blue.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": " ",
 "url": "http://videos.example/play/movies02.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "",
 "fromSiteName": "Tiger"
}
